/*
 * Adds an application id header and a fixed version header to every request, passes it on, and
 * logs the method, host, path, status code and message once the call returns or throws.
 */
package com.briratia.hau.food.application.network

import com.briratia.hau.food.application.ApplicationPreferences
import com.briratia.hau.food.core.log.Log
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class ApplicationIdInterceptor(
    private val applicationPreferences: ApplicationPreferences
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().header("aid", applicationPreferences.applicationId().get().toString()).header("appv", "01.045.01").build()
        val url = request.url

        var response: Response? = null
        var errorMessage: String? = null
        try {
            response = chain.proceed(request)

            return response
        } catch (ioException: IOException) {
            errorMessage = ioException.message

            throw ioException
        } finally {
            // After an IOException, response is still null, so the code is logged as null and the
            // exception message is logged instead.
            val message = if (response != null) response.message else errorMessage
            Log.i("Request ${request.method} ${url.host}${url.encodedPath} - ${response?.code} $message")
        }
    }
}
