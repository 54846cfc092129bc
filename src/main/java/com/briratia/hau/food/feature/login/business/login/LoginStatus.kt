/*
 * A closed set of login states, where Success carries a list count, AskEmailVerification the
 * address, and Failed a module-internal LoginError.
 */
package com.briratia.hau.food.feature.login.business.login

import com.briratia.hau.food.feature.login.view.login.LoginError

sealed class LoginStatus {
    object Initial : LoginStatus()
    object Started : LoginStatus()
    object Teaser : LoginStatus()
    class Success(val numberOfLists: Int) : LoginStatus()
    class AskEmailVerification(val email: String) : LoginStatus()
    class Failed(internal val loginError: LoginError) : LoginStatus()
}
