/*
 * Adds the stored auth token as a Cookie header to each outgoing OkHttp request. When the token is
 * null or empty, the request is sent unchanged.
 */
package com.pribevel.corasproject.util.interceptors

import com.pribevel.corasproject.util.settings.Settings

import okhttp3.Interceptor
import okhttp3.Response

class AddCookiesInterceptor(private val settings: Settings) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val builder = chain.request().newBuilder()
        val token = settings.authToken

        if (token != null && token.isNotEmpty())
            builder.addHeader("Cookie", token)

        return chain.proceed(builder.build())
    }
}
