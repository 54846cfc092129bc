/*
 * Sends each login request to the strategy for its login type. It keeps the logout and refresh
 * strategies for the current type, so later calls can use them. setLoginType is the one place that
 * stores the type in the repository and sets both strategy fields to the same object. The
 * constructor reapplies the stored type, so logout and refresh work before any new login.
 * refreshAndAuthenticate runs the strategy refresh. When needed, it re-authenticates with the
 * repository, and it always stores the refreshed profile after a successful refresh.
 */
package com.briratia.hau.food.feature.login.business

import com.briratia.hau.food.core.endpoint.Result
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.login.business.loginstrategy.FacebookLoginStrategy
import com.briratia.hau.food.feature.login.business.loginstrategy.GoogleLoginStrategy
import com.briratia.hau.food.feature.login.business.loginstrategy.LoginStrategy
import com.briratia.hau.food.feature.login.business.loginstrategy.LogoutStrategy
import com.briratia.hau.food.feature.login.business.loginstrategy.RefreshStrategy
import com.briratia.hau.food.feature.login.business.loginstrategy.anonymous.AnonymousLoginStrategy
import com.briratia.hau.food.feature.login.business.loginstrategy.email.EmailLoginStrategy
import com.briratia.hau.food.feature.login.repository.LoginRepository
import com.briratia.hau.food.feature.login.repository.LoginType
import com.briratia.hau.food.feature.login.repository.UserProfile

class UserAuthentication(
    private val loginRepository: LoginRepository,
    private val anonymousLoginStrategy: AnonymousLoginStrategy,
    private val googleLoginStrategy: GoogleLoginStrategy,
    private val facebookLoginStrategy: FacebookLoginStrategy,
    private val emailLoginStrategy: EmailLoginStrategy
) {

    /**
     * Both fields are null only after clearData. Until login or setLoginType runs again, logout
     * does nothing and refresh reports LoggedOut.
     */
    private var logoutStrategy: LogoutStrategy? = null
    private var refreshStrategy: RefreshStrategy? = null

    init {
        // Restores the strategies from the stored login type when the object is created.
        setLoginType(loginRepository.loginType)
    }

    fun clearData() {
        loginRepository.clearData()
        logoutStrategy = null
        refreshStrategy = null
    }

    fun login(loginRequest: LoginRequest, callback: (LoginStrategy.LoginResult) -> Unit) {
        // Switches the type before the strategy runs, so even a failed login leaves the new type
        // stored and its strategies selected.
        setLoginType(loginRequest.loginType)
        when (loginRequest) {
            LoginRequest.Anonymous -> anonymousLoginStrategy.login(callback)
            LoginRequest.Google -> googleLoginStrategy.login(callback)
            LoginRequest.Facebook -> facebookLoginStrategy.login(callback)
            is LoginRequest.EmailSignUp -> emailLoginStrategy.signUp(
                loginRequest.email,
                loginRequest.firstName,
                loginRequest.lastName,
                loginRequest.password,
                callback
            )
            is LoginRequest.EmailLogin -> emailLoginStrategy.login(
                loginRequest.email,
                loginRequest.password,
                callback
            )
        }
    }

    fun logout(callback: () -> Unit) {
        // When no strategy is set, the callback is never invoked.
        logoutStrategy?.logout(callback)
    }

    /**
     * Unlike refreshAndAuthenticate, this does not check isLoggedIn and never authenticates or
     * updates the profile.
     */
    suspend fun refresh() = refreshStrategy?.refresh() ?: RefreshStrategy.RefreshResult.LoggedOut

    suspend fun refreshAndAuthenticate() = if (loginRepository.isLoggedIn()) {
        Log.d("refresh attempt")
        // apply returns the refresh result itself, or null when no strategy is set. Outside the
        // flag update, the authenticate result is dropped.
        refreshStrategy?.refresh().apply {
            if (this is RefreshStrategy.RefreshResult.Success) {
                // Re-authenticate when a known user's profile changed or a previous attempt failed
                if (!(loginRepository.isAnonymousUser()
                        || result.first.isEqualTo(loginRepository.userProfile))
                    || loginRepository.pendingReAuthentication) {
                    // Sends result.second to authenticate. An anonymous user whose flag is false
                    // skips this step, and so does a known user with an unchanged profile. After
                    // an error the flag stays true, so the next refresh retries even if the
                    // profile is unchanged.
                    loginRepository.authenticate(result.second).apply {
                        loginRepository.pendingReAuthentication = this is Result.Error
                    }
                }
                // Stores the profile after every successful refresh, whether authentication ran,
                // was skipped or failed.
                updateProfile(result.first)
            }
        }
    } else {
        RefreshStrategy.RefreshResult.LoggedOut
    }

    suspend fun sendEmailVerification() {
        // Both fields equal the email strategy only when the current type is Email. For any other
        // type the call does nothing.
        if (logoutStrategy == emailLoginStrategy && refreshStrategy == emailLoginStrategy) {
            emailLoginStrategy.sendEmailVerification()
        }
    }

    fun setLoginType(loginType: LoginType) {
        // Stores the type before selecting the strategies, so the constructor can restore the same
        // choice later.
        loginRepository.loginType = loginType
        when (loginType) {
            LoginType.Google -> {
                logoutStrategy = googleLoginStrategy
                refreshStrategy = googleLoginStrategy
            }
            LoginType.Facebook -> {
                logoutStrategy = facebookLoginStrategy
                refreshStrategy = facebookLoginStrategy
            }
            LoginType.Anonymous -> {
                logoutStrategy = anonymousLoginStrategy
                refreshStrategy = anonymousLoginStrategy
            }
            LoginType.Email -> {
                logoutStrategy = emailLoginStrategy
                refreshStrategy = emailLoginStrategy
            }
        }
    }

    fun updateProfile(userProfile: UserProfile) {
        loginRepository.updateUserProfile(userProfile)
    }
}
