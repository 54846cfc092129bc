/*
 * Tags each outgoing request with a random UUID header, logs the trace id the server returns, and
 * records SSL, DNS and other I/O failures against that UUID before rethrowing them. Recording runs
 * in a coroutine launched on the supplied scope, so intercept returns or throws without waiting
 * for the repository write. The repository is injected lazily through Koin, on first use.
 */
package com.briratia.hau.food.core.network

import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.core.network.repository.ErrorType
import com.briratia.hau.food.core.network.repository.NetworkError
import com.briratia.hau.food.core.network.repository.NetworkErrorRepository

import java.io.IOException
import java.net.UnknownHostException
import java.util.UUID

import javax.net.ssl.SSLHandshakeException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import okhttp3.Interceptor
import okhttp3.Response

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal open class TraceIdInterceptor(
    private val scope: CoroutineScope
) : Interceptor, KoinComponent {
    private val networkErrorRepository: NetworkErrorRepository by inject()

    private fun saveError(suffix: String, errorType: ErrorType) {
        Log.d("Save error $errorType")
        // The add call's completion and any failure are left to the scope.
        scope.launch {
            networkErrorRepository.add(
                NetworkError(suffix, errorType = errorType)
            )
        }
    }


    override fun intercept(chain: Interceptor.Chain): Response {
        val traceIdSuffix = UUID.randomUUID().toString()

        val request = chain.request()
            .newBuilder()
            .header("X-TraceIdSuffix", traceIdSuffix)
            .build()
        Log.i("X-TraceIdSuffix: $traceIdSuffix")

        try {
            val response = chain.proceed(request)

            val traceId = response.header("X-TraceId")
            // Only the text before the first colon is logged. With no colon the whole value is
            // logged, and a missing header logs null.
            Log.i("X-TraceId: ${traceId?.substringBefore(":")}")

            return response
        } catch (sslException: SSLHandshakeException) {
            saveError(traceIdSuffix, ErrorType.SSL_ERROR)
            Log.e("Catch exception, throwing again: $sslException")
            throw sslException
        } catch (connectException: UnknownHostException) {
            saveError(traceIdSuffix, ErrorType.DNS_ERROR)
            Log.e("Catch exception, throwing again: $connectException")
            throw connectException
        } catch (timeoutException: IOException) {
            saveError(traceIdSuffix, ErrorType.TIMEOUT)
            Log.e("Catch exception, throwing again: $timeoutException")
            throw timeoutException
        }
    }

    companion object
}
