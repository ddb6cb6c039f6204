/*
 * Passes each request through unchanged and inspects the response's Set-Cookie headers. The first
 * header that starts with the configured key is saved as settings.authToken, which
 * AddCookiesInterceptor reads.
 */
package com.pribevel.corasproject.util.interceptors

import android.content.Context

import com.pribevel.corasproject.R
import com.pribevel.corasproject.util.settings.Settings

import okhttp3.Interceptor
import okhttp3.Response

class ReceivedCookiesInterceptor(context: Context, private val settings: Settings) : Interceptor {
    private val cookiesAuthTokenKey = context.getString(R.string.cookies_auth_token_key)

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())

        if (!originalResponse.headers("Set-Cookie").isNullOrEmpty()) {
            // The whole header string is kept and is later sent back as-is.
            val token = originalResponse.headers("Set-Cookie").firstOrNull { it.startsWith(cookiesAuthTokenKey) }

            if (token != null && token.isNotEmpty()) {
                // If no header matches, the token stored before is left in place.
                settings.authToken = token
            }
        }

        return originalResponse
    }
}
