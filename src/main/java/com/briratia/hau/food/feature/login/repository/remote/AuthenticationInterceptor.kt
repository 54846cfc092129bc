/*
 * Adds a Bearer Authorization header to each outgoing OkHttp request. The token comes from
 * encrypted credential preferences. Which token is used depends on the request's authentication
 * type.
 */
package com.briratia.hau.food.feature.login.repository.remote

import com.briratia.hau.food.application.network.authenticationType
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.core.network.AuthenticationType
import com.briratia.hau.food.feature.login.repository.preferences.EncryptedCredentialsPreferences
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class AuthenticationInterceptor(
    private val encryptedCredentialsPreferences: EncryptedCredentialsPreferences
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        val authenticationType = request.authenticationType
        // NONE requests pass through untouched; TICKET and PASSPORT are handled, and any other
        // type throws IllegalArgumentException.
        if (authenticationType != AuthenticationType.NONE) {
            val value =when(authenticationType) {
                AuthenticationType.TICKET -> encryptedCredentialsPreferences.ticket.get()
                AuthenticationType.PASSPORT -> encryptedCredentialsPreferences.passport.get().let {
                    // An empty passport fails the call with an IOException instead of sending an
                    // empty bearer token.
                    if (it.isEmpty()) {
                        Log.e("Passport is empty.")
                        throw IOException("Empty Authorization")
                    }
                    it
                }
                else -> throw IllegalArgumentException()
            }
            // header() replaces any Authorization header already present on the request.
            builder.header("Authorization", "Bearer $value")
        }
        // A rebuilt copy is sent even when no header was added.
        return chain.proceed(builder.build())
    }

    companion object
}
