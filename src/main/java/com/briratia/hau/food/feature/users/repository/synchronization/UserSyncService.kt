/*
 * Links login state to UserWebService: fetching uses the logged-in profile's name, and sharing is
 * skipped for anonymous users.
 */
package com.briratia.hau.food.feature.users.repository.synchronization

import com.briratia.hau.food.core.endpoint.Result
import com.briratia.hau.food.feature.login.repository.LoginRepository
import com.briratia.hau.food.feature.users.repository.User
import com.briratia.hau.food.feature.users.repository.remote.UserWebService

class UserSyncService(
    private val webService: UserWebService,
    private val loginRepository: LoginRepository
) {
    /**
     * The name is read on every call, so the fetch follows the current login.
     */
    suspend fun fetchUsers(): Result<List<User>> =
        webService.getProfiles(loginRepository.userProfile.name)

    suspend fun shareProfile(users: List<String>): Result<Unit> {
        // Anonymous users get an immediate Success with no network call, so callers cannot tell a
        // skipped share from a real one.
        return if (loginRepository.isAnonymousUser()) {
            Result.Success(Unit)
        } else {
            webService.shareProfile(users)
        }
    }
}
