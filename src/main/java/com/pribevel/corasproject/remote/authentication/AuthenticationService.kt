/*
 * Declares Retrofit endpoints for logging in, registering, and loading the current user, the
 * application config, connections and lists. Every method returns an RxJava Observable, and the
 * HTTP request is made only when that Observable is subscribed to. Paths come from RemoteContract
 * and resolve against the Retrofit instance's base URL.
 */
package com.pribevel.corasproject.remote.authentication

import com.pribevel.corasproject.remote.RemoteContract
import com.pribevel.corasproject.remote.entity.ODataConnection
import com.pribevel.corasproject.remote.entity.ODataList
import com.pribevel.corasproject.remote.entity.ODataValues
import com.pribevel.corasproject.remote.entity.ProjectConfig
import com.pribevel.corasproject.remote.entity.User

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface AuthenticationService {

    /**
     * Sends the credentials as a form-encoded body, and callers may omit `referer` to send the
     * default value.
     */
    @FormUrlEncoded
    @POST(RemoteContract.LOGIN)
    fun authenticate(
        @Field(RemoteContract.USERNAME_PARAM) username: String,
        @Field(RemoteContract.PASSWORD_PARAM) password: String,
        @Header(RemoteContract.LOGIN_REFERER_KEY) referer: String = RemoteContract.LOGIN_REFERER_VALUE
    ) : Observable<AuthenticationResponse>

    /**
     * The configured converter serializes the whole RegistrationRequest into the request body.
     */
    @POST(RemoteContract.CREATE)
    fun create(
        @Body registrationRequest: RegistrationRequest
    ) : Observable<RegistrationResponse>

    @GET(RemoteContract.GET_CURRENT_USER)
    fun currentUser(): Observable<User>

    @GET(RemoteContract.GET_PROJECT_CONFIG)
    fun getProjectConfig(): Observable<ODataValues<ProjectConfig>>

    /**
     * Because `appId` is nullable, passing null makes Retrofit leave the AppId header off the
     * request.
     */
    @GET(RemoteContract.GET_CONNECTIONS)
    fun getConnections(
        @Header(RemoteContract.APP_ID_HEADER) appId: String?
    ): Observable<ODataValues<ODataConnection>>

    /**
     * Here `appId` is non-null, and `connectionId` replaces `{connectionId}` in `GET_LISTS`.
     */
    @GET(RemoteContract.GET_LISTS)
    fun getLists(
        @Header(RemoteContract.APP_ID_HEADER) appId: String,
        @Path(RemoteContract.CONNECTION_ID_PATH) connectionId: String
    ): Observable<ODataValues<ODataList>>

}
