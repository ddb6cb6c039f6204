/*
 * Declares the Retrofit calls that register, replace and remove a push token on the server; create
 * and update emit the server's PushToken.
 */
package com.pribevel.corasproject.remote.pushtoken

import com.pribevel.corasproject.remote.RemoteContract
import com.pribevel.corasproject.remote.entity.PushToken
import io.reactivex.Single
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface PushTokenService {
    @POST(RemoteContract.POST_NOTIFICATION_TOKENS)
    fun create(@Body pushToken: PushToken): Single<PushToken>

    @PUT(RemoteContract.PUT_DELETE_NOTIFICATION_TOKENS)
    fun update(@Path(RemoteContract.PUSH_TOKEN_ID_PATH) pushTokenId: String, @Body pushToken: PushToken) : Single<PushToken>

    /**
     * Unlike the Single calls above, nothing is sent until the caller executes or enqueues this
     * Call, and the Void type means no response body is read.
     */
    @DELETE(RemoteContract.PUT_DELETE_NOTIFICATION_TOKENS)
    fun delete(@Path(RemoteContract.PUSH_TOKEN_ID_PATH) pushTokenId: String): Call<Void>
}
