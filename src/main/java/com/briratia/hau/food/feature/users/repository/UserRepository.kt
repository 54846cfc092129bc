/*
 * Fetches users through the sync service and mirrors a successful result into the local DAO,
 * leaving stored rows untouched on error. Storage runs on the IO dispatcher inside a DAO
 * transaction. The table is cleared and refilled only when the fetched list differs as a
 * multiset-like comparison. Reads go straight to the DAO, either once or as a Flow, and profile
 * sharing sends the stored user ids.
 */
package com.briratia.hau.food.feature.users.repository

import com.briratia.hau.food.core.endpoint.Result
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.users.repository.local.UserDao
import com.briratia.hau.food.feature.users.repository.synchronization.UserSyncService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import java.util.UUID

class UserRepository(
    private val dao: UserDao,
    private val userSyncService: UserSyncService
) {

    suspend fun updateUsers(): Result<List<User>> {
        Log.d("updateUsers")
        val fetchUsersResult = userSyncService.fetchUsers()
        if (fetchUsersResult is Result.Success) {
            storeFetchedUsers(fetchUsersResult.data)
        } else if (fetchUsersResult is Result.Error) {
            Log.e("Error fetching members, ${fetchUsersResult.exception}")
        }
        // The fetch result is returned unchanged, so callers still receive the error that was only
        // logged here.
        return fetchUsersResult
    }

    private suspend fun storeFetchedUsers(users: List<User>) {
        Log.d("storeFetchedUsers: $users")


        withContext(Dispatchers.IO) {
            dao.executeInTransaction {
                // Get the users from DB, to check if they are already the received users.
                val usersFromDB = dao.getUsers()

                val isSameAs = isSameAs(users, usersFromDB)

                // Skipping the rewrite when contents match avoids clearing and re-adding identical
                // rows.
                if (!isSameAs) {
                    // Replace the user table with the received users.
                    dao.clear()
                    dao.addUsers(users)
                }
            }
        }
    }

    suspend fun clear() {
        withContext(Dispatchers.IO) {
            dao.clear()
        }
    }

    // Order-insensitive comparison by size and containment.
    private fun isSameAs(list1: List<User>, list2: List<User>): Boolean {
        if (list1.size != list2.size) {
            return false
        }
        // Duplicates are not counted: [a, a, b] and [a, b, b] have equal size and mutual
        // containment, so they compare as the same.
        for (element in list1) {
            if (!list2.contains(element)) {
                return false
            }
        }
        return true
    }

    suspend fun getUser(id: UUID): User? {
        return dao.getUser(id)
    }

    fun observeUsers(): Flow<List<User>> {
        return dao.observeUsers()
    }

    suspend fun shareProfile() {
        // Only the ids of users already stored locally are sent, converted to strings.
        userSyncService.shareProfile(dao.getUsers().map {
            it.id.toString()
        })
    }
}
