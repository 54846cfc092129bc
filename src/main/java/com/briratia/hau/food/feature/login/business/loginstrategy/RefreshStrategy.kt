/*
 * Refresh suspends, then yields a profile and token pair on success, LoggedOut when no session
 * remains, or Error.
 */
package com.briratia.hau.food.feature.login.business.loginstrategy

import com.briratia.hau.food.feature.login.repository.UserProfile

interface RefreshStrategy {
    sealed class RefreshResult {
        data class Success(val result: Pair<UserProfile, String>) : RefreshResult()
        object LoggedOut : RefreshResult()
        object Error : RefreshResult()
    }
    suspend fun refresh(): RefreshResult
}
