package com.briratia.hau.food.feature.login.business.login

import com.briratia.hau.food.feature.login.business.loginstrategy.firebase.FirebaseAuthApi
import com.briratia.hau.food.feature.login.business.loginstrategy.firebase.FirebaseResult
import com.briratia.hau.food.feature.login.view.login.LoginError

class ResetPasswordService(
    private val firebaseAuthApi: FirebaseAuthApi
) {

    private val listeners: MutableList<Listener> = mutableListOf()

    /**
     * Walks listeners newest-first; the first one that returns true stops the event, so
     * earlier-registered listeners never see it.
     */
    private fun notifyListeners(function: (Listener) -> Boolean) {
        for (listener in listeners.asReversed()) {
            if (function(listener)) {
                break
            }
        }
    }

    /**
     * Duplicates are not rejected, so a listener added twice is called twice until it is
     * unregistered twice.
     */
    fun registerListener(listener: Listener) {
        listeners += listener
    }

    /**
     * The outcome is reported only through listeners; if none is registered, it is dropped.
     */
    suspend fun resetPassword(code: String, newPassword: String) {
        when (val result = firebaseAuthApi.confirmPasswordReset(code, newPassword)) {
            is FirebaseResult.Success -> notifyListeners { it.onPasswordResetSuccess() }
            is FirebaseResult.Failure -> {
                val error = LoginError.fromException(result.exception)
                notifyListeners { it.onPasswordResetFailure(error) }
            }
            // Cancellation carries no exception, so listeners get it as a failure with
            // Unspecified.
            FirebaseResult.Cancelled -> notifyListeners { it.onPasswordResetFailure(LoginError.Unspecified) }
        }
    }

    fun unregisterListener(listener: Listener) {
        listeners -= listener
    }

    interface Listener {

        /**
         * Callback which is called when the password was reset successfully.
         *
         * @return ``true`` if the event has been handled and should not be propagated further
         * to other listeners. ``false`` if the event should be propagated.
         */
        fun onPasswordResetSuccess(): Boolean

        /**
         * Callback which is called when the password cannot be reset.
         *
         * @return ``true`` if the event has been handled and should not be propagated further
         * to other listeners. ``false`` if the event should be propagated.
         */
        fun onPasswordResetFailure(error: LoginError): Boolean
    }
}
