/*
 * Signs a user in anonymously through FirebaseAuthApi and reports outcomes as LoginResult or
 * RefreshResult. Login runs two asynchronous steps, anonymous sign-in and then a token fetch for
 * the returned user, and a failure or cancellation at either step goes straight to the caller's
 * callback. Refresh is a suspend call that rebuilds the profile and token from the current user.
 */
package com.briratia.hau.food.feature.login.business.loginstrategy.anonymous

import com.google.firebase.auth.FirebaseUser
import com.briratia.hau.food.feature.login.business.loginstrategy.LoginStrategy
import com.briratia.hau.food.feature.login.business.loginstrategy.LoginStrategy.LoginResult
import com.briratia.hau.food.feature.login.business.loginstrategy.RefreshStrategy.RefreshResult
import com.briratia.hau.food.feature.login.business.loginstrategy.firebase.FirebaseAuthApi
import com.briratia.hau.food.feature.login.business.loginstrategy.firebase.FirebaseAuthNoUserException
import com.briratia.hau.food.feature.login.business.loginstrategy.firebase.FirebaseResult
import com.briratia.hau.food.feature.login.repository.EmailAddress
import com.briratia.hau.food.feature.login.repository.UserProfile

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

open class AnonymousLoginStrategy : LoginStrategy, KoinComponent {

    /**
     * Resolved lazily by Koin on first use, so a FirebaseAuthApi definition must be registered
     * before any method runs.
     */
    private val firebaseAuthApi: FirebaseAuthApi by inject()

    override fun login(callback: (LoginResult) -> Unit) {
        firebaseAuthApi.loginAnonymously {
            when (it) {
                is FirebaseResult.Failure -> callback(LoginResult.Error(it.exception))
                FirebaseResult.Cancelled -> callback(LoginResult.Cancelled)
                is FirebaseResult.Success -> getUserToken(it.data, callback)
            }
        }
    }

    /**
     * The callback runs as soon as logout returns, without waiting on any result from it.
     */
    override fun logout(callback: () -> Unit) {
        firebaseAuthApi.logout()
        callback()
    }

    /**
     * On success the profile carries only the anonymous flag, and the token string comes from the
     * fetched token object.
     */
    private fun getUserToken(user: FirebaseUser, callback: (LoginResult) -> Unit) {
        firebaseAuthApi.getAuthUserToken(user) {
            when (it) {
                is FirebaseResult.Failure -> callback(LoginResult.Error(it.exception))
                FirebaseResult.Cancelled -> callback(LoginResult.Cancelled)
                is FirebaseResult.Success -> callback(
                    LoginResult.Success(
                        UserProfile(
                            isAnonymousUser = true
                        ), it.data.token
                    )
                )
            }
        }
    }

    override suspend fun refresh(): RefreshResult {
        return when (val result = firebaseAuthApi.refreshCurrentUser()) {
            is FirebaseResult.Failure -> {
                // Only a missing current user counts as logged out; other failures, and
                // cancellation below, map to Error.
                if (result.exception is FirebaseAuthNoUserException)
                    RefreshResult.LoggedOut
                else RefreshResult.Error
            }
            is FirebaseResult.Success -> {
                // A null display name or photo becomes an empty string and a null email becomes
                // EmailAddress().
                val profile = UserProfile(
                    name = result.data.user.displayName ?: "",
                    email = result.data.user.email?.let { EmailAddress(it) } ?: EmailAddress(),
                    picture = result.data.user.photoUrl?.toString() ?: "",
                    isAnonymousUser = true
                )
                RefreshResult.Success(profile to result.data.token.token)
            }
            FirebaseResult.Cancelled -> RefreshResult.Error
        }
    }
}
