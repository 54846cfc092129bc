/*
 * Checks an action code through FirebaseAuthApi and turns the three-way FirebaseResult into a
 * two-case Result, so callers get either the code's data or a LoginError.
 */
package com.briratia.hau.food.feature.login.business.login

import com.briratia.hau.food.feature.login.business.loginstrategy.firebase.FirebaseActionCodeData
import com.briratia.hau.food.feature.login.business.loginstrategy.firebase.FirebaseAuthApi
import com.briratia.hau.food.feature.login.business.loginstrategy.firebase.FirebaseResult
import com.briratia.hau.food.feature.login.view.login.LoginError

class ResolveActionCodeUseCase(
    private val firebaseAuthApi: FirebaseAuthApi
) {

    sealed class Result {
        data class Success(val data: FirebaseActionCodeData) : Result()
        data class Failure(val loginError: LoginError) : Result()
    }

    suspend operator fun invoke(actionCode: String): Result {
        val result = firebaseAuthApi.checkActionCode(actionCode)
        return when (result) {
            is FirebaseResult.Success -> Result.Success(result.data)
            is FirebaseResult.Failure -> Result.Failure(LoginError.fromException(result.exception))
            // A cancelled check carries no exception to map, so it becomes a Failure with
            // LoginError.Unspecified instead of a third result case.
            FirebaseResult.Cancelled -> Result.Failure(LoginError.Unspecified)
        }
    }
}
