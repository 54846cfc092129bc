/*
 * Navigation out of the upgrade-user screen to the shopping list, login, email sign-up, email
 * login or payment. Every method first checks that the controller's current destination is still
 * the upgrade-user screen and does nothing otherwise. All calls go through the navController
 * inherited from BaseRouter and are skipped while it is null.
 */
package com.briratia.hau.food.feature.login.router

import com.briratia.hau.food.application.core.router.BaseRouter
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.login.view.upgrade.UpgradeUserFragmentDirections
import com.briratia.hau.food.feature.payment.business.model.ProductType
import com.briratia.hau.food.feature.payment.view.PaymentAdType
import com.briratia.hau.hngry.AppNavigationDirections
import com.briratia.hau.hngry.R

class UpgradeUserRouter : BaseRouter() {
    fun presentShoppingListScreen() {
        Log.i("presentShoppingListScreen")
        // Navigation throws for an action that the current destination does not define, so a
        // second call after the screen has already changed is dropped here.
        if (navController?.currentDestination?.id == R.id.upgrade_user_destination) {
            navController?.navigate(R.id.action_upgrade_user_destination_to_shopping_list_destination)
        }
    }
    fun presentLoginScreen() {
        Log.i("presentLoginScreen")
        if (navController?.currentDestination?.id == R.id.upgrade_user_destination) {
            navController?.navigate(UpgradeUserFragmentDirections.actionUpgradeUserDestinationToLoginDestination())
        }
    }
    fun presentSignUpWithEmailScreen(
        email: String?,
        adType: PaymentAdType?,
        productType: ProductType.Subscription.SubscriptionType?,
    ) {
        if (navController?.currentDestination?.id == R.id.upgrade_user_destination) {
            // The ad type and the product type are sent as enum names, or as null when absent,
            // next to the literal true flag and the email.
            navController?.navigate(UpgradeUserFragmentDirections.actionUpgradeUserToSignupWithEmail(true, email, adType?.name, productType?.name))
        }
    }
    fun presentLoginWithEmailScreen(email: String?) {
        if (navController?.currentDestination?.id == R.id.upgrade_user_destination) {
            val action = UpgradeUserFragmentDirections.actionUpgradeUserToLoginWithEmail(true, email)
            navController?.navigate(action)
        }
    }
    fun presentPaymentScreen(adType: PaymentAdType, subscriptionType: ProductType.Subscription.SubscriptionType?) {
        if (navController?.currentDestination?.id == R.id.upgrade_user_destination) {
            // The shopping list goes on the stack before payment, so payment opens on top of it. A
            // single destination check covers both navigations.
            navController?.navigate(R.id.action_upgrade_user_destination_to_shopping_list_destination)
            val action = AppNavigationDirections.actionGlobalPaymentDestination(
                adType, subscriptionType?.name
            )
            navController?.navigate(action)
        }
    }
}
