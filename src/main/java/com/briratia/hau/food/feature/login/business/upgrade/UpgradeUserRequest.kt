/*
 * Maps the account an anonymous user upgrades to onto the matching login request. The social
 * variants carry no data, and the email variants carry the credentials.
 */
package com.briratia.hau.food.feature.login.business.upgrade

import com.briratia.hau.food.feature.login.business.LoginRequest

/**
 * The account an anonymous user upgrades to; mirrors [LoginRequest].
 */
sealed class UpgradeUserRequest {

    object Facebook : UpgradeUserRequest()

    object Google : UpgradeUserRequest()

    /**
     * toString leaves out the credentials, so logging a request does not print them.
     */
    class EmailLogin(val email: String, val password: String) : UpgradeUserRequest() {
        override fun toString() = "EmailLogin"
    }

    class EmailSignUp(
        val firstName: String,
        val lastName: String,
        val email: String,
        val password: String
    ) : UpgradeUserRequest() {
        override fun toString() = "EmailSignUp"
    }

    /**
     * The two EmailSignUp classes order their fields differently: here the names come first, while
     * LoginRequest.EmailSignUp takes the email first, so the positions must stay in that order.
     */
    fun toLoginRequest(): LoginRequest = when (this) {
        Facebook -> LoginRequest.Facebook
        Google -> LoginRequest.Google
        is EmailLogin -> LoginRequest.EmailLogin(email, password)
        is EmailSignUp -> LoginRequest.EmailSignUp(email, firstName, lastName, password)
    }
}
