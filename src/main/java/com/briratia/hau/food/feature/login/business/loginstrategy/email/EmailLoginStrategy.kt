/*
 * Signs users in, signs them up, refreshes sessions and logs out through FirebaseAuthApi with
 * email and password, turning Firebase results into LoginResult or RefreshResult. Login and
 * sign-up use callbacks in two steps: the first Firebase call returns a user, a UserProfile is
 * built from the email and display name, and getUserToken then fetches a token before the callback
 * gets Success. Refresh and sending the verification email are suspend calls instead. Apart from
 * the API, the class holds no state.
 */
package com.briratia.hau.food.feature.login.business.loginstrategy.email

import com.google.firebase.auth.FirebaseUser
import com.briratia.hau.food.core.log.Crashlytics
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.login.business.loginstrategy.LoginStrategy.LoginResult
import com.briratia.hau.food.feature.login.business.loginstrategy.LogoutStrategy
import com.briratia.hau.food.feature.login.business.loginstrategy.RefreshStrategy
import com.briratia.hau.food.feature.login.business.loginstrategy.RefreshStrategy.RefreshResult
import com.briratia.hau.food.feature.login.business.loginstrategy.firebase.FirebaseAuthApi
import com.briratia.hau.food.feature.login.business.loginstrategy.firebase.FirebaseAuthNoUserException
import com.briratia.hau.food.feature.login.business.loginstrategy.firebase.FirebaseResult
import com.briratia.hau.food.feature.login.repository.EmailAddress
import com.briratia.hau.food.feature.login.repository.UserProfile

class EmailLoginStrategy(private val firebaseAuthApi: FirebaseAuthApi) :
    LogoutStrategy,
    RefreshStrategy {

    /**
     * Joins the names with a single space, so "Ana" and "Lee" give "Ana Lee", and an empty last
     * name leaves a trailing space.
     */
    private fun generateDisplayName(firstName: String, lastName: String) = "$firstName $lastName"

    private fun getUserToken(
        user: FirebaseUser,
        profile: UserProfile,
        callback: (LoginResult) -> Unit
    ) {
        // This is the second step of login and sign-up: the caller's profile reaches Success only
        // once a token arrives. A token failure becomes Error without the exception.
        firebaseAuthApi.getAuthUserToken(user) { result ->
            when (result) {
                is FirebaseResult.Failure -> callback(LoginResult.Error())
                FirebaseResult.Cancelled -> callback(LoginResult.Cancelled)
                is FirebaseResult.Success -> callback(LoginResult.Success(profile, result.data.token))
            }
        }
    }

    /**
     * Unlike the token step, a failed sign-in passes the exception on inside Error.
     */
    fun login(email: String, password: String, callback: (LoginResult) -> Unit) {
        firebaseAuthApi.login(email, password) { result ->
            when (result) {
                is FirebaseResult.Failure -> callback(LoginResult.Error(result.exception))
                FirebaseResult.Cancelled -> callback(LoginResult.Cancelled)
                is FirebaseResult.Success -> {
                    val displayName = result.data.displayName
                    // When Firebase has no display name, the profile is built without
                    // providedName, so a missing name is never stored as a string.
                    val profile = if (displayName != null) {
                        UserProfile(
                            providedName = displayName,
                            email = EmailAddress(email),
                            isAnonymousUser = false
                        )
                    } else {
                        UserProfile(
                            email = EmailAddress(email),
                            isAnonymousUser = false
                        )
                    }
                    // The callback is not called here; getUserToken calls it exactly once, with
                    // the token outcome.
                    getUserToken(result.data, profile, callback)
                }
            }
        }
    }

    /**
     * The callback runs right after logout returns, on the calling thread.
     */
    override fun logout(callback: () -> Unit) {
        firebaseAuthApi.logout()
        callback()
    }

    override suspend fun refresh(): RefreshResult {
        return when (val result = firebaseAuthApi.refreshCurrentUser()) {
            is FirebaseResult.Failure -> {
                // Only the no-user exception counts as LoggedOut. Other failures, and cancellation
                // below, are Error, which lets callers tell a missing session apart from a failed
                // refresh.
                if (result.exception is FirebaseAuthNoUserException) {
                    RefreshResult.LoggedOut
                } else RefreshResult.Error
            }
            FirebaseResult.Cancelled -> RefreshResult.Error
            is FirebaseResult.Success -> {
                val mail = result.data.user.email
                val displayName = result.data.user.displayName
                // A user without an email gives Error, because the profile needs an EmailAddress.
                if (mail == null) {
                    RefreshResult.Error
                } else {
                    val profile = if (displayName != null) {
                        UserProfile(
                            providedName = displayName,
                            email = EmailAddress(mail),
                            isAnonymousUser = false
                        )
                    } else {
                        UserProfile(
                            email = EmailAddress(mail),
                            isAnonymousUser = false
                        )
                    }
                    // The raw token string is unwrapped from the token object and paired with the
                    // profile.
                    RefreshResult.Success(profile to result.data.token.token)
                }
            }
        }
    }

    suspend fun sendEmailVerification() {
        val result = firebaseAuthApi.sendEmailVerification()
        // Failures are only logged and never returned to the caller. Crashlytics gets the
        // exception only when it is not null.
        if (result is FirebaseResult.Failure) {
            Log.e("Cannot send email verification", result.exception)
            result.exception?.let(Crashlytics::logException)
        }
    }

    fun signUp(
        email: String,
        firstName: String,
        lastName: String,
        password: String,
        callback: (LoginResult) -> Unit
    ) {
        // The name is built once, so the same string goes to Firebase and into the profile.
        val displayName = generateDisplayName(firstName, lastName)
        firebaseAuthApi.createUser(email, password, displayName) { result ->
            when (result) {
                is FirebaseResult.Success -> {
                    val profile = UserProfile(
                        providedName = displayName,
                        email = EmailAddress(email),
                        isAnonymousUser = false
                    )
                    getUserToken(result.data, profile, callback)
                }
                is FirebaseResult.Failure -> callback(LoginResult.Error(result.exception))
                FirebaseResult.Cancelled -> callback(LoginResult.Cancelled)
            }
        }
    }
}
