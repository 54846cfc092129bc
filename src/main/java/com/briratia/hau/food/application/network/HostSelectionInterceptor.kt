/*
 * Sends each request unchanged and reports its host to HostFactory as failed when the status is
 * 500 to 599 or the call throws an IOException. Later requests then pick the next address, while
 * the response or exception still reaches the caller.
 */
package com.briratia.hau.food.application.network

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class HostSelectionInterceptor(
    private val hostFactory: HostFactory
    ) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val url = request.url

        val host = url.host

        try {
            val response = chain.proceed(request)

            if (response.code in clusterSwitchStatusCodes) {
                hostFactory.reportFailedHost(host)
            }

            return response
        } catch (ioException: IOException) {
            hostFactory.reportFailedHost(host)

            throw ioException
        }
    }

    private companion object {
        private val clusterSwitchStatusCodes = 500..599
    }
}
