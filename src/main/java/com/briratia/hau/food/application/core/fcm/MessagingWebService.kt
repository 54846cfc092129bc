/*
 * Registers the device token against both the main and login hosts, one after the other, each
 * through its base-class retry wrapper, and succeeds only if both calls succeed; otherwise the
 * errors are joined into one exception.
 */
package com.briratia.hau.food.application.core.fcm

import com.briratia.hau.food.core.endpoint.Result
import com.briratia.hau.food.core.endpoint.WebService
import com.briratia.hau.food.core.extensions.toBase64
import com.briratia.hau.food.core.log.Log

/**
 * Representa o Web Service de Notificações.
 */
class MessagingWebService(
    private val mainApiFactory: MessagingMainWebApiFactory,
    private val loginApiFactory: MessagingLoginWebApiFactory
) : WebService(Math.max(mainApiFactory.hostCount, loginApiFactory.hostCount)) {

    /**
     * Returns an empty string when neither result is an error; each error adds one line, so two
     * failures give two lines.
     */
    private fun mergeErrorMessages(first: Result<Unit>, second: Result<Unit>): String {
        var msg = ""
        if (first is Result.Error) {
            msg += "Error: ${first.exception}\n"
        }
        if (second is Result.Error) {
            msg += "Error: ${second.exception}\n"
        }
        return msg
    }

    /** Register the device token into the backend. */
    suspend fun registerToken(token: String) : Result<Unit> {
        Log.i("registerToken")
        Log.d("Token: <redacted>")
        val mainResult = tryWithMinRetries {
            val mainApi = mainApiFactory.getWebApi()
            isSuccessful(mainApi.registerTokenAsync(token.toBase64()))
        }

        // Runs whatever the main result was, so a main failure does not skip the login host.
        val loginResult = tryWithMinRetries {
            val loginApi = loginApiFactory.getWebApi()
            isSuccessful(loginApi.registerTokenAsync(token.toBase64()))
        }

        if (mainResult is Result.Success && loginResult is Result.Success) {
            return Result.Success(Unit)
        } else {
            return Result.Error(Exception(mergeErrorMessages(mainResult, loginResult)))
        }
    }
}
