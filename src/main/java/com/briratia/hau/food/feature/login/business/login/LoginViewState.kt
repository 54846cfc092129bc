/*
 * Holds an immutable snapshot of the login screen, which LoginViewModel replaces through copy()
 * instead of changing fields.
 */
package com.briratia.hau.food.feature.login.business.login

import com.briratia.hau.food.feature.login.repository.LoginType

data class LoginViewState(
    val showReducedLoginLayout: Boolean,
    val lastUsedLoginType: LoginType,
    val lastUsedEmail: String,
    val showFeaturePasswordDialog: Boolean,
    val userEnabledFeatureName: String?
)
