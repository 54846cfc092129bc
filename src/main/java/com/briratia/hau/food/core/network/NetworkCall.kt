package com.briratia.hau.food.core.network

import com.briratia.hau.food.core.endpoint.Result
import com.briratia.hau.food.core.endpoint.ServerResponseException
import com.briratia.hau.food.core.log.Log
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import kotlinx.coroutines.delay

/**
 * This object is used to retry failed network calls.
 *
 */
object NetworkCall {

    /**
     * Retry a given network request multiple times.
     * Failed tries are logged and retried until the delay reaches maxDelay; then a last try is made.
     * If the last try fails, an error result is returned.
     *
     * @param initialDelay the base delay which is multiplied by the factors in [multipliers].
     * @param maxDelay the max delay. Once the next delay reaches it, the last try is made.
     * @param multipliers list which contains all different multipliers for every retry.
     * @param call contains the suspending call which should be retried.
     *
     * @return the result of the given method if the network request was successful.
     */
    suspend fun <T> retryNetworkCall(initialDelay: Long, maxDelay: Long, multipliers: List<Int>, call: suspend () -> Result<T>): Result<T> {

        var currentDelay = initialDelay
        var currentTry = 0

        // The do-while makes at least one try and one wait, even when initialDelay already reaches
        // maxDelay, so call runs at least twice.
        do {

            Log.d("Trying network call $currentTry")

            try {
                // Any returned Result, including an error result, ends retrying. Only the four
                // caught exception types lead to another try.
                return call.invoke()
            }catch (e:ServerResponseException) {
                Log.e("Server returned error.\n $e")
            } catch (e: SocketTimeoutException) {
                Log.e("Connection timeout.\n $e")
            } catch (e: ConnectException) {
                Log.e("Could not connect to the server.\n $e")
            } catch (e: IOException) {
                Log.e("General IO exception.\n $e")
            }

            // Wait and update delay
            delay(currentDelay)

            // multipliers[0] is never read, so the first wait is always initialDelay. With 1000,
            // 8000 and [1, 2, 4], the waits are 1000, 2000 and 4000, then the delay becomes 8000
            // and the loop ends.
            currentTry++
            currentDelay = if(currentTry >= multipliers.size) {
                maxDelay
            } else {
                (initialDelay * multipliers[currentTry]).coerceAtMost(maxDelay)
            }
        } while(currentDelay < maxDelay)

        // Last try
        Log.d("Trying network call $currentTry (last try)")

        // The last try follows the final wait at once, so maxDelay itself is never waited.
        return try {

            call.invoke()

        } catch (e: ServerResponseException) {

            Log.e("Server returned error.\n $e")
            // Exceptions of any other type escape to the caller here, as they do in the loop.
            return Result.Error(e)
        } catch (e: SocketTimeoutException) {

            Log.e("Connection timeout.\n $e")
            return Result.Error(e)
        } catch (e: ConnectException) {

            Log.e("Could not connect to the server.\n $e")
            return Result.Error(e)
        } catch (e: IOException) {

            Log.e("General IO exception.\n $e")
            return Result.Error(e)
        }
    }
}
