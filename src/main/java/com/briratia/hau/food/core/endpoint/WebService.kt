/*
 * Callers run a Retrofit call inside one of three wrappers and map the response through getResult,
 * toResult or getResultIgnoreBody. The mapping returns a Result for success and ordinary errors,
 * but throws ServerResponseException on a 5xx so the wrapper can decide whether to try again. A
 * mapping function used outside a wrapper lets that exception reach the caller. Apart from the
 * constructor argument, the only shared state is the companion's Json and retry constants.
 */
package com.briratia.hau.food.core.endpoint

import com.briratia.hau.food.core.network.NetworkCall
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import retrofit2.HttpException
import retrofit2.Response

/**
 * Base of the web services: turns Retrofit responses into [Result]s and retries failed calls.
 *
 * A call is tried again only when it throws a network error ([IOException]) or the server failed
 * (5xx, thrown by [getResult] as [ServerResponseException]); a returned result, error or not, ends
 * the tries. An exception that is still thrown after the last try is returned as [Result.Error].
 *
 * @param minimumNumberOfRetries how often [tryWithMinRetries] tries a call at most: the host count,
 * so that every host gets one try (a failing host is switched by the host selection).
 */
abstract class WebService(private val minimumNumberOfRetries: Int) {

    /** Tries the call up to [minimumNumberOfRetries] times (at least once), without waiting. */
    protected suspend fun <T> tryWithMinRetries(call: suspend () -> Result<T>): Result<T> {
        // Worked case with minimumNumberOfRetries 3: two IOExceptions raise tries to 3, and the
        // third call's result is returned. A third IOException meets tries >= 3 and becomes
        // Result.Error.
        var tries = 1
        while (true) {
            try {
                return call()
            } catch (e: Exception) {
                // Cancellation goes to toError, which rethrows it, so a cancelled coroutine is
                // neither retried nor turned into an error result.
                if (e is CancellationException || !e.isRetryable() || tries >= minimumNumberOfRetries) {
                    return e.toError()
                }
            }
            tries++
        }
    }

    /** Tries the call with growing waits in between (1, 2 and 4 seconds), then once more. */
    protected suspend fun <T> tryWithRetry(call: suspend () -> Result<T>): Result<T> =
        tryWithoutRetries { NetworkCall.retryNetworkCall(RETRY_INITIAL_DELAY, RETRY_MAX_DELAY, RETRY_MULTIPLIERS, call) }

    /** Tries the call once. */
    protected suspend fun <T> tryWithoutRetries(call: suspend () -> Result<T>): Result<T> =
        try {
            call()
        } catch (e: Exception) {
            e.toError()
        }

    /**
     * A successful response gives its body (no body counts as Unit); a 5xx response throws
     * [ServerResponseException]; any other response gives the error that [deserializeException]
     * reads from it.
     */
    protected fun <T> getResult(response: Response<T>, deserializer: FoodExceptionSerializer? = null): Result<T> =
        toResult(response, { deserializeException(it, deserializer) }, { Result.Success(it) })

    /**
     * Without this name, the extension would compile to the same JVM signature as
     * getResult(Response, FoodExceptionSerializer) above, and the two would clash.
     */
    @JvmName("getResultOf")
    protected fun <T> Response<T>.getResult(deserializer: FoodExceptionSerializer? = null): Result<T> =
        getResult(this, deserializer)

    /** Like [getResult], but the body of a successful response is not read. */
    protected fun getResultIgnoreBody(response: Response<*>): Result<Unit> {
        // Checked before isSuccessful so that a 5xx is thrown, and can be retried, instead of
        // being read as an error body.
        checkServerError(response)
        return if (response.isSuccessful) Result.Success(Unit) else deserializeException(response)
    }

    protected fun isSuccessful(response: Response<*>): Result<Unit> = getResultIgnoreBody(response)

    /**
     * Maps a response with [onSuccess] (for the body of a successful response) or [onError] (for
     * any other response but a 5xx one, which throws [ServerResponseException]).
     */
    @Suppress("UNCHECKED_CAST")
    protected fun <T, R> toResult(
        response: Response<T>,
        onError: (Response<T>) -> Result<R>,
        onSuccess: (T) -> Result<R>
    ): Result<R> {
        checkServerError(response)
        // A successful response with a null body reaches onSuccess as Unit.
        return if (response.isSuccessful) onSuccess(response.body() ?: Unit as T) else onError(response)
    }

    /**
     * The error of a failed response: the [FoodException] that [deserializer] reads from the error
     * body or, without a deserializer or a readable body, an [HttpException] with the status.
     */
    protected fun deserializeException(response: Response<*>, deserializer: FoodExceptionSerializer? = null): Result.Error {
        // errorBody can be read only once, so the text is kept and used for decoding. A missing
        // error body gives null and skips decoding.
        val body = response.errorBody()?.string()
        if (deserializer != null && !body.isNullOrBlank()) {
            try {
                return Result.Error(json.decodeFromString(deserializer, body))
            } catch (e: SerializationException) {
                // not an error object: fall back to the status
            } catch (e: IllegalArgumentException) {
                // not an error object: fall back to the status
            }
        }
        return Result.Error(HttpException(response))
    }

    private fun checkServerError(response: Response<*>) {
        // Both ends are inclusive: 503 throws with the status code and response message, while 404
        // falls through to the normal mapping.
        if (response.code() in 500..599) {
            throw ServerResponseException("${response.code()} ${response.message()}")
        }
    }

    private fun Exception.isRetryable() = this is IOException || this is ServerResponseException

    /**
     * Rethrowing cancellation lets it propagate through the coroutine. Every other exception
     * becomes Result.Error.
     */
    private fun Exception.toError(): Result.Error = if (this is CancellationException) throw this else Result.Error(this)

    private companion object {
        const val RETRY_INITIAL_DELAY = 1000L
        const val RETRY_MAX_DELAY = 8000L
        val RETRY_MULTIPLIERS = listOf(1, 2, 4)
        // ignoreUnknownKeys lets an error body carry fields the deserializer does not know without
        // failing the decode.
        val json = Json { ignoreUnknownKeys = true }
    }
}
