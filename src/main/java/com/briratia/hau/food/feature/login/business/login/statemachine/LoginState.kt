package com.briratia.hau.food.feature.login.business.login.statemachine

import android.os.Parcelable
import com.briratia.hau.food.feature.login.business.LoginRequest
import kotlinx.parcelize.Parcelize

sealed class LoginState : Parcelable {

    /**
     * Parcelized objects restore as the same instance, keeping identity checks valid.
     */
    @Parcelize
    object Initial : LoginState()

    @Parcelize
    object Setup : LoginState()

    /**
     * Intermediate state that holds the auth_token and the login request.
     */
    @Parcelize
    class Authenticating(
        val token: String,
        val loginRequest: LoginRequest
    ) : LoginState()

    /**
     * Indicates that the user has been authenticated.
     */
    @Parcelize
    object LoggedIn : LoginState()

    @Parcelize
    object LoggedOut : LoginState()

    /**
     * Indicates that the user is currently in the login process.
     */
    @Parcelize
    class LoggingIn(internal val loginRequest: LoginRequest) : LoginState()

    /**
     * Indicates that the user is currently in the logout process.
     */
    @Parcelize
    object LoggingOut : LoginState()
}
