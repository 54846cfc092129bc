/*
 * Navigates away from the email login screen to sign-up, the shopping list, forgot-password,
 * get-to-know and the camera welcome screen. Methods using actions local to this screen return
 * early unless it is the current destination. The get-to-know and welcome methods first push the
 * shopping list, so it sits beneath the new screen on the back stack.
 */
package com.briratia.hau.food.feature.login.router

import com.briratia.hau.food.application.core.router.BaseRouter
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.gettoknow.business.GetToKnowVariant
import com.briratia.hau.food.feature.login.view.login.LoginWithEmailFragmentDirections
import com.briratia.hau.hngry.AppNavigationDirections
import com.briratia.hau.hngry.R

class LoginWithEmailRouter : BaseRouter() {

    fun presentSignUp() {
        if (navController?.currentDestination?.id != R.id.login_with_email_destination) return

        val directions = LoginWithEmailFragmentDirections
            .actionLoginWithEmailToSignupWithEmail(isUpgradeAnonymousUser = false)
        navController?.navigate(directions)
    }

    fun presentShoppingList() {
        if (navController?.currentDestination?.id != R.id.login_with_email_destination) return

        val directions = LoginWithEmailFragmentDirections
            .actionLoginWithEmailToShoppingList()
        navController?.navigate(directions)
    }

    fun presentForgotPassword() {
        if (navController?.currentDestination?.id != R.id.login_with_email_destination) return

        val directions = LoginWithEmailFragmentDirections
            .actionLoginWithEmailToForgotPassword()
        navController?.navigate(directions)
    }

    /**
     * Has no destination guard; the global action works from any screen.
     */
    fun presentGetToKnow() {
        val direction =LoginWithEmailFragmentDirections
            .actionGlobalGetToKnowDestination()
        navController?.navigate(direction)
    }

    fun presentNotificationsGetToKnow(variant: GetToKnowVariant) {
        val direction = AppNavigationDirections
            .actionGlobalGetToKnowDestination(variant = variant)
        // Puts the shopping list under get-to-know; if email login is not current, that step does
        // nothing and get-to-know opens alone.
        presentShoppingList()
        navController?.navigate(direction)
    }

    fun presentStartInstallCamera() {
        Log.i("LoginWithEmailRouter.presentStartInstallCamera")
        val directions = AppNavigationDirections.actionGlobalHngrynsiteWelcome(true)
        // Acts only when the welcome screen is not already current, so repeat calls do not push it
        // twice.
        if (navController?.currentDestination?.id != R.id.hngrynsite_welcome_destination) {
            presentShoppingList()
            navController?.navigate(directions)
        }
    }
}
