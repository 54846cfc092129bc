/*
 * Navigation from the email login screen to the forgot-password, shopping list, login and email
 * sign-up screens. Each method builds a generated direction and hands it to the inherited
 * navController, so nothing happens while that controller is null.
 */
package com.briratia.hau.food.feature.login.router

import com.briratia.hau.food.application.core.router.BaseRouter
import com.briratia.hau.food.feature.login.view.login.LoginWithEmailFragmentDirections

class UpgradeToEmailLoginRouter : BaseRouter() {
    fun presentForgotPasswordScreen() {
        val action = LoginWithEmailFragmentDirections.actionLoginWithEmailToForgotPassword()
        navController?.navigate(action)
    }
    fun presentShoppingListScreen() {
        val action = LoginWithEmailFragmentDirections.actionLoginWithEmailToShoppingList()
        navController?.navigate(action)
    }
    fun presentLoginScreen() {
        val action = LoginWithEmailFragmentDirections.actionLoginWithEmailToLogin()
        navController?.navigate(action)
    }
    fun presentEmailSignUpScreen(email: String?) {
        // The sign-up destination gets the literal true flag and the email as given, which may be
        // null.
        val action = LoginWithEmailFragmentDirections.actionLoginWithEmailToSignupWithEmail(true, email)
        navController?.navigate(action)
    }
}
