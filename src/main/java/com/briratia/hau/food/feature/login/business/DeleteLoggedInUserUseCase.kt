/*
 * Deletes the signed-in user's account and returns one of four outcomes. First it checks
 * connectivity on the IO dispatcher. It then sets a Boolean preference to true, leaves every
 * shopping list, and deletes the account through the login repository. For email logins it also
 * deletes the Firebase user, and it then clears stored login data. Each step runs only if the one
 * before it succeeded, and the first failing step decides which result is returned.
 */
package com.briratia.hau.food.feature.login.business

import com.briratia.hau.food.core.endpoint.Result
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.core.network.NetworkConnection
import com.briratia.hau.food.core.preferences.Preference
import com.briratia.hau.food.feature.login.business.loginstrategy.firebase.FirebaseAuthApi
import com.briratia.hau.food.feature.login.business.loginstrategy.firebase.FirebaseResult
import com.briratia.hau.food.feature.login.repository.LoginRepository
import com.briratia.hau.food.feature.login.repository.LoginType
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteLoggedInUserUseCase(
        private val firebaseAuth: FirebaseAuthApi,
        private val loginRepository: LoginRepository,
        private val networkConnection: NetworkConnection,
        private val shoppingListRepository: ShoppingListRepository,
        private val isOngoingUserDeletionPreference: Preference<Boolean>
) {

    /**
     * Runs on Dispatchers.IO, so callers may invoke it from the main thread. When offline, nothing
     * is written and no remote call is made; the result is DeviceOffline.
     */
    suspend operator fun invoke(): DeleteLoggedInUserResult = withContext(Dispatchers.IO) {
        when {
            !networkConnection.isNetworkConnected() -> {
                DeleteLoggedInUserResult.DeviceOffline
            }
            else -> {
                // Set before the first remote call, so the preference is already true if any later
                // step fails.
                isOngoingUserDeletionPreference.put(true)

                when {
                    // Order matters: if leaving the lists fails, the account deletion is never
                    // attempted and LeavingShoppingListsFailed is returned.
                    !leaveShoppingLists() -> {
                        DeleteLoggedInUserResult.LeavingShoppingListsFailed
                    }
                    !deleteAccount() -> {
                        DeleteLoggedInUserResult.Failure
                    }
                    else -> {
                        // The Firebase outcome is only logged. clearData still runs and Success is
                        // still returned when Firebase reports Cancelled or Failure.
                        deleteFirebaseAccountIfRequired()
                        loginRepository.clearData()

                        DeleteLoggedInUserResult.Success
                    }
                }
            }
        }
    }

    private suspend fun leaveShoppingLists(): Boolean {
        return when (shoppingListRepository.leaveAllLists()) {
            is Result.Error -> {
                Log.i("Could not leave lists.")

                false
            }
            is Result.Success -> {
                Log.i("Left all lists.")

                true
            }
        }
    }

    private suspend fun deleteAccount() = when (loginRepository.deleteAccount()) {
        is Result.Error -> {
            Log.i("Could not delete account")

            false
        }
        is Result.Success -> {
            Log.i("Account was deleted")

            true
        }
    }

    private suspend fun deleteFirebaseAccountIfRequired() {
        // Only LoginType.Email goes on to the Firebase call; every other login type returns here
        // without it.
        if (loginRepository.loginType != LoginType.Email) {
            return
        }

        when (firebaseAuth.deleteCurrentUser()) {
            is FirebaseResult.Success -> {
                Log.i("Firebase account was deleted")
            }
            FirebaseResult.Cancelled, is FirebaseResult.Failure -> {
                Log.i("Firebase account could not be deleted")
            }
        }
    }

    /**
     * One object per outcome, so a `when` over the result can be exhaustive without an else
     * branch.
     */
    sealed class DeleteLoggedInUserResult {
        object DeviceOffline : DeleteLoggedInUserResult()
        object Failure : DeleteLoggedInUserResult()
        object LeavingShoppingListsFailed : DeleteLoggedInUserResult()
        object Success : DeleteLoggedInUserResult()
    }
}
