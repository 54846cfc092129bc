package com.briratia.hau.food.core.network

import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import okhttp3.OkHttpClient

/**
 * Factory which creates new OkHttpClient-instances for given specifications.
 *
 * @property configuration configuration instance which provides all services to create new instances.
 */
abstract class HttpClientFactory(private val configuration: HttpClientFactoryConfiguration) {

    /**
     * Create a new instance of a HttpClient for the given configuration with a timeout of 10 seconds.
     */
    open fun newClient(): OkHttpClient = newClient(10L)

    /**
     * Create a new instance of a HttpClient for the given configuration.
     *
     * @param timeout the timeout value in seconds for the outgoing call.
     */
    open fun newClient(timeout: Long): OkHttpClient {

        // Interceptors are added in list order and run in that order for every call.
        val okHttpClientBuilder = OkHttpClient().newBuilder()

        // Add all interceptors
        configuration.interceptors.forEach { okHttpClientBuilder.addInterceptor(it) }

        // Authenticator
        okHttpClientBuilder.authenticator(configuration.authenticator)

        // Only the call and read timeouts use the given seconds. Connect and write timeouts keep
        // the OkHttp defaults.
        okHttpClientBuilder
            .callTimeout(timeout, TimeUnit.SECONDS)
            .readTimeout(timeout, TimeUnit.SECONDS)

        // Use the configured TrustManager, if any
        configuration.trustManager?.let {

            val sslContext = SSLContext.getInstance("SSL")

            // With null key managers no client certificate is offered. Server certificates are
            // checked only by the configured trust manager.
            sslContext.init(null, arrayOf(it), SecureRandom())

            val sslSocketFactory = sslContext.socketFactory

            // OkHttp requires this trust manager to be the one the socket factory was built with.
            okHttpClientBuilder.sslSocketFactory(sslSocketFactory, it)
        }

        // Use the configured HostnameVerifier, if any
        configuration.hostnameVerifier?.let { okHttpClientBuilder.hostnameVerifier(it)  }

        // Build the client
        return okHttpClientBuilder.build()
    }

    /**
     * This empty companion lets extension functions be declared on HttpClientFactory.Companion.
     */
    companion object
}
