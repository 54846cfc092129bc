/*
 * Moves from the payment destination to the benefits, successful purchase or upgrade-user screens.
 * Each method acts only while the current destination is payment_destination; a null navController
 * makes that check false and nothing happens.
 */
package com.briratia.hau.food.feature.payment.view

import com.briratia.hau.food.application.core.router.BaseRouter
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.payment.business.model.ProductType
import com.briratia.hau.hngry.R

class PaymentRouter : BaseRouter() {
  fun presentBenefitsInfo() {
    // Navigating with an action that the current destination does not define throws, e.g. on a
    // second tap after the first one has already left this screen.
    val isCorrectDestination = navController?.currentDestination?.id == R.id.payment_destination
    if (isCorrectDestination) {
      navController?.navigate(PaymentFragmentDirections.actionPaymentDestinationToBenefits())
    }
  }

  fun presentSuccessfulPurchaseScreen() {
    val isCorrectDestination = navController?.currentDestination?.id == R.id.payment_destination
    if (isCorrectDestination) {
      Log.i("presentSuccessfulPurchaseScreen")
      navController?.navigate(PaymentFragmentDirections.actionPaymentDestinationToSuccessfulPaymentDestination())
    }
  }

  fun presentUpgradeUserScreen(adType: PaymentAdType, subscriptionType: ProductType.Subscription.SubscriptionType) {
    val isCorrectDestination = navController?.currentDestination?.id == R.id.payment_destination
    if (isCorrectDestination) {
      Log.i("presentUpgradeUserScreen")
      // The directions take strings, so both types are sent as their name; shareToken stays null.
      navController?.navigate(PaymentFragmentDirections.actionPaymentDestinationToUpgradeUserDestination(adType = adType.name, subscriptionType = subscriptionType.name))
    }
  }
}
