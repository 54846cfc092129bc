/*
 * Extends the shared HTTP client setup with an interceptor that signs every request with the
 * stored ticket. The ticket is read on every request, so a renewed one is used without rebuilding
 * the client.
 */
package com.briratia.hau.food.application.core.view

import com.briratia.hau.food.core.network.HttpClientFactory
import com.briratia.hau.food.core.network.HttpClientFactoryConfiguration
import com.briratia.hau.food.feature.login.repository.preferences.EncryptedCredentialsPreferences
import okhttp3.OkHttpClient

/**
 * HTTP client for Glide's image loads (camera and product images). Glide's requests carry no
 * Retrofit annotation, so the ticket is added here as the bearer Authorization header; the
 * configuration's TicketAuthenticator renews it on a 401.
 */
class GlideHttpClientFactory(
    configuration: HttpClientFactoryConfiguration,
    private val encryptedCredentialsPreferences: EncryptedCredentialsPreferences
) : HttpClientFactory(configuration) {

    /**
     * The client is built from the base client's builder, so timeouts and any other base settings
     * stay in place.
     */
    override fun newClient(timeout: Long): OkHttpClient {
        val builder = super.newClient(timeout).newBuilder()
        // Index 0 runs this interceptor before every other application interceptor, so they all
        // see the header; header() also replaces any Authorization header the request already had.
        builder.interceptors().add(0) { chain ->
            chain.proceed(
                chain.request().newBuilder()
                    .header("Authorization", "Bearer ${encryptedCredentialsPreferences.ticket.get()}")
                    .build()
            )
        }
        return builder.build()
    }
}
