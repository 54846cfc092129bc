/*
 * Resolves a display name for a user id on the IO dispatcher: the logged-in user's name comes from
 * the login profile, and other ids are looked up in the user repository.
 */
package com.briratia.hau.food.feature.storage.usecase

import com.briratia.hau.food.feature.login.repository.LoginRepository
import com.briratia.hau.food.feature.users.repository.UserRepository
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public class GetUsernameUseCase(
    private val loginRepository: LoginRepository,
    private val userRepository: UserRepository,
) {

    public suspend operator fun invoke(userId: UUID?): String? {
        return withContext(Dispatchers.IO) {
            when (userId) {
                // This branch is checked first, so a null argument returns the profile name when
                // the login repository's userId is also null.
                loginRepository.userId -> loginRepository.userProfile.username
                null -> null
                else -> userRepository.getUser(userId)?.name
            }
        }
    }
}
