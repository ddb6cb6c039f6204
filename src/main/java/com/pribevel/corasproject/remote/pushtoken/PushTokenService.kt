package com.pribevel.corasproject.remote.pushtoken

import com.pribevel.corasproject.remote.entity.PushToken
import io.reactivex.Single
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface PushTokenService {
    @POST("odata/PushNotificationTokens")
    fun create(@Body pushToken: PushToken): Single<PushToken>

    @PUT("odata/PushNotificationTokens('{pushTokenId}')")
    fun update(@Path("pushTokenId") pushTokenId: String, @Body pushToken: PushToken) : Single<PushToken>

    @DELETE("odata/PushNotificationTokens('{pushTokenId}')")
    fun delete(@Path("pushTokenId") pushTokenId: String): Call<Void>
}
