/*
 * Leads from the forgot-password screen to email sign-up, using the navController inherited from
 * BaseRouter.
 */
package com.briratia.hau.food.feature.login.router

import com.briratia.hau.food.application.core.router.BaseRouter
import com.briratia.hau.food.feature.login.view.login.ForgotPasswordFragmentDirections
import com.briratia.hau.hngry.R

class ForgotPasswordRouter : BaseRouter() {

    fun presentSignUpWithEmail() {
        // The action exists only from the forgot-password destination, so navigating from anywhere
        // else would fail; the guard makes the call do nothing instead.
        if (navController?.currentDestination?.id != R.id.forgot_password_destination) return

        val directions = ForgotPasswordFragmentDirections
            .actionForgotPasswordToSignupWithEmail(isUpgradeAnonymousUser = false)
        navController?.navigate(directions)
    }
}
