/*
 * Contract for a login provider: login reports its outcome through a callback, and through
 * LogoutStrategy and RefreshStrategy it must also sign out and refresh.
 */
package com.briratia.hau.food.feature.login.business.loginstrategy

import com.briratia.hau.food.feature.login.repository.UserProfile

interface LoginStrategy: LogoutStrategy, RefreshStrategy {
    fun login(callback: (LoginResult) -> Unit)

    sealed class LoginResult {
        data class Success(val userProfile: UserProfile, val token: String) : LoginResult()
        object Cancelled : LoginResult()
        data class Error(val exception: Exception? = null) : LoginResult()
    }
}
