/*
 * Requests a password-reset email through FirebaseAuthApi on the IO dispatcher and reduces the
 * FirebaseResult to Success or a Failure holding a LoginError.
 */
package com.briratia.hau.food.feature.login.business.login

import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.briratia.hau.food.feature.login.business.loginstrategy.firebase.FirebaseAuthApi
import com.briratia.hau.food.feature.login.business.loginstrategy.firebase.FirebaseResult
import com.briratia.hau.food.feature.login.view.login.LoginError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SendResetPasswordUseCase(private val firebaseAuthApi: FirebaseAuthApi) {

    sealed class Result {
        data class Failure(val loginError: LoginError) : Result()
        object Success : Result()
    }

    suspend operator fun invoke(email: String) : Result {
        // The call and its mapping run on Dispatchers.IO, and the caller resumes in its own
        // context with the Result.
        return withContext(Dispatchers.IO) {
            val result = firebaseAuthApi.sendResetPasswordEmail(email)
            when (result) {
                is FirebaseResult.Success -> Result.Success
                is FirebaseResult.Failure -> {
                    // An invalid-user exception is checked before the general mapping, so an
                    // unknown address always yields EmailNotFound, whatever fromException would
                    // give for it.
                    if (result.exception is FirebaseAuthInvalidUserException) {
                        Result.Failure(LoginError.EmailNotFound)
                    } else {
                        Result.Failure(LoginError.fromException(result.exception))
                    }
                }
                FirebaseResult.Cancelled -> Result.Failure(LoginError.Unspecified)
            }
        }
    }
}
