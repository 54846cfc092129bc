/*
 * Navigates from the email sign-up screen to email login, get-to-know, the shopping list and the
 * camera welcome screen. Unlike the other login routers, none of its methods checks the current
 * destination before its own navigate call. The camera method pushes the shopping list first so
 * that it lies under the welcome screen.
 */
package com.briratia.hau.food.feature.login.router

import com.briratia.hau.food.application.core.router.BaseRouter
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.login.view.signup.SignUpWithEmailFragmentDirections
import com.briratia.hau.hngry.AppNavigationDirections
import com.briratia.hau.hngry.R

class SignUpWithEmailRouter : BaseRouter() {

    fun presentLoginScreen() {
        val directions = SignUpWithEmailFragmentDirections
            .actionSignupWithEmailToLoginWithEmail(isUpgradeAnonymousUser = false)
        navController?.navigate(directions)
    }

    fun presentGetToKnow() {
        val direction = SignUpWithEmailFragmentDirections
            .actionGlobalGetToKnowDestination()
        navController?.navigate(direction)
    }

    fun presentShoppingListScreen() {
        // Navigates by the raw action id rather than a generated directions object.
        navController?.navigate(R.id.action_signup_with_email_to_shopping_list)
    }

    fun presentStartInstallCamera() {
        Log.i("SignUpWithEmailViewModel.presentStartInstallCamera")
        val directions = AppNavigationDirections.actionGlobalHngrynsiteWelcome(true)
        // This is the only destination check here; it stops a second welcome screen from being
        // stacked.
        if (navController?.currentDestination?.id != R.id.hngrynsite_welcome_destination) {
            presentShoppingListScreen()
            navController?.navigate(directions)
        }
    }
}
