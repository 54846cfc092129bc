/*
 * Applies an email-verification action code through FirebaseAuthApi and reports the start and
 * outcome to registered listeners. Listeners are asked newest first, and the first one returning
 * true hides that event from the rest. A success, failure or cancellation each ends in one success
 * or failure callback, which follows the start callback.
 */
package com.briratia.hau.food.feature.login.business.login

import com.briratia.hau.food.feature.login.business.loginstrategy.firebase.FirebaseAuthApi
import com.briratia.hau.food.feature.login.business.loginstrategy.firebase.FirebaseResult
import com.briratia.hau.food.feature.login.view.login.LoginError

class EmailVerificationService(
    private val firebaseAuthApi: FirebaseAuthApi
) {

    private val listeners = mutableListOf<Listener>()

    private fun notifyListeners(block: Listener.() -> Boolean) {
        // asReversed gives a reversed view, so with A then B registered, B is asked first and A is
        // skipped if B returns true.
        for (listener in listeners.asReversed()) {
            if (listener.block())
                return
        }
    }

    /**
     * Duplicates are not checked, so a listener added twice is notified twice, and remove drops
     * only one copy.
     */
    fun registerListener(listener: Listener) {
        listeners.add(listener)
    }

    fun unregisterListener(listener: Listener) {
        listeners.remove(listener)
    }

    suspend fun verifyEmail(actionCode: String, email: String) {
        notifyListeners {
            onEmailVerificationStart(email)
        }

        when (val result = firebaseAuthApi.applyActionCode(actionCode)) {
            is FirebaseResult.Success -> {
                notifyListeners {
                    onEmailVerificationSuccess(email)
                }
            }
            is FirebaseResult.Failure -> {
                val error = LoginError.fromException(result.exception)
                notifyListeners {
                    onEmailVerificationFailure(error)
                }
            }
            // A cancellation has no exception, so it goes to the same failure callback as
            // LoginError.Unspecified.
            FirebaseResult.Cancelled -> {
                notifyListeners {
                    onEmailVerificationFailure(LoginError.Unspecified)
                }
            }
        }
    }

    interface Listener {
        /**
         * @return true when no further listeners shall be notified.
         */
        fun onEmailVerificationStart(email: String): Boolean

        /**
         * @return true when no further listeners shall be notified.
         */
        fun onEmailVerificationSuccess(email: String): Boolean

        /**
         * @return true when no further listeners shall be notified.
         */
        fun onEmailVerificationFailure(error: LoginError): Boolean
    }

}
