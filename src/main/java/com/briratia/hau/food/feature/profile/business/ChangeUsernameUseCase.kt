/*
 * Renames the stored user profile and then refreshes the user list, both on the IO dispatcher. The
 * profile is written before updateUsers runs, and the caller gets only that second call's result.
 */
package com.briratia.hau.food.feature.profile.business

import com.briratia.hau.food.core.endpoint.Result
import com.briratia.hau.food.feature.login.repository.LoginRepository
import com.briratia.hau.food.feature.users.repository.User
import com.briratia.hau.food.feature.users.repository.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Changes the user name in the local profile and updates the [User] list.
 */
class ChangeUsernameUseCase(
    private val loginRepository: LoginRepository,
    private val userRepository: UserRepository
) {
    suspend operator fun invoke(username: String): Result<List<User>> = withContext(Dispatchers.IO) {
        val userProfile = loginRepository.userProfile
        // The copy keeps every other profile field and replaces only the name; this call's outcome
        // is not checked here.
        loginRepository.updateUserProfile(userProfile.copy(name = username))
        return@withContext userRepository.updateUsers()
    }
}
