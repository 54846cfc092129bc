package com.briratia.hau.food.core.network

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.X509TrustManager
import okhttp3.Authenticator
import okhttp3.Interceptor

/**
 * Class which contains all different configuration options for the HttpClientFactory.
 * This configuration will never change.
 *
 * @property interceptors a list of interceptors which will be executed for all outgoing calls.
 * @property authenticator call which is executed when the backend detected an invalid authentication.
 * @property trustManager optional parameter to add a trust manager for to handle the ssl-connection.
 * @property hostnameVerifier optional parameter to verify hostnames if necessary
 */
data class HttpClientFactoryConfiguration(
    val interceptors: List<Interceptor>,
    val authenticator: Authenticator,
    val trustManager: X509TrustManager?,
    val hostnameVerifier: HostnameVerifier?
)
