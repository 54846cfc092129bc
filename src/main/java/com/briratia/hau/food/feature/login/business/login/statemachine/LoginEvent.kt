package com.briratia.hau.food.feature.login.business.login.statemachine

import com.briratia.hau.food.feature.login.business.LoginRequest
import com.briratia.hau.food.feature.login.view.login.LoginError

/**
 * Inputs to the login state machine. Being sealed, a `when` over LoginEvent must list every
 * subclass, so a new event forces each handler to decide on it.
 */
sealed class LoginEvent {

    /**
     * Events with no payload are singletons, so `is` and `==` checks on them agree.
     */
    object OnAnonymousUserLoggedOut : LoginEvent()
    /**
     * User has permission
     */
    object OnAuthenticationSuccess : LoginEvent()
    object OnSetupSuccess : LoginEvent()
    object OnSetupFail : LoginEvent()

    /**
     * User is already logged in.
     */
    object OnAlreadyLoggedIn : LoginEvent()

    /**
     *  User is not logged in.
     */
    object OnNotLoggedIn : LoginEvent()

    /**
     * Login method called. Contains the data necessary to perform the login.
     */
    class OnDoLogin(internal val loginRequest: LoginRequest) : LoginEvent()

    /**
     * Logout has completed.
     */
    object OnLogoutComplete : LoginEvent()
    object OnLogoutInterrupted : LoginEvent()

    /**
     * Logout method called.
     */
    object OnDoLogout : LoginEvent()

    object OnLoginInterrupted : LoginEvent()

    /**
     * User cancelled login via UI (not back)
     */
    object OnLoginCancelled : LoginEvent()

    /**
     * Login call succeeded. Contains the resulting auth_token.
     */
    class OnLoginSuccess(val token: String, val loginRequest: LoginRequest) : LoginEvent()

    /**
     * Login call failed.
     */
    class OnLoginFail(internal val loginError: LoginError) : LoginEvent()

    /**
     * Retry user authentication.
     */
    class OnRetryAuthentication(internal val token: String) : LoginEvent()
}
