/*
 * Navigation out of the email sign-up screen to email login, the shopping list or payment. It uses
 * the navController inherited from BaseRouter, so every call is skipped while that controller is
 * null.
 */
package com.briratia.hau.food.feature.login.router

import com.briratia.hau.food.application.core.router.BaseRouter
import com.briratia.hau.food.feature.login.view.signup.SignUpWithEmailFragmentDirections
import com.briratia.hau.food.feature.payment.business.model.ProductType
import com.briratia.hau.food.feature.payment.view.PaymentAdType
import com.briratia.hau.hngry.AppNavigationDirections
import com.briratia.hau.hngry.R

class UpgradeToEmailSignUpRouter : BaseRouter() {
    fun presentLoginScreen() {
        val action = SignUpWithEmailFragmentDirections.actionSignupWithEmailToLoginWithEmail(true)
        navController?.navigate(action)
    }
    fun presentShoppingListScreen() {
        // Navigates by the raw action id because this route takes no arguments.
        navController?.navigate(R.id.action_signup_with_email_to_shopping_list)
    }
    fun presentPaymentScreen(adType: PaymentAdType, subscriptionType: ProductType.Subscription.SubscriptionType?) {
        // The shopping list is opened first, so the payment destination is pushed from there and
        // not from the sign-up screen.
        navController?.navigate(R.id.action_signup_with_email_to_shopping_list)
        val action = AppNavigationDirections.actionGlobalPaymentDestination(
            adType, subscriptionType?.name
        )
        navController?.navigate(action)
    }
}
