/*
 * Sends the app to global navigation destinations through the inherited navController, logging
 * each request. The login, payment success and upgrade screens are only navigated to when the
 * current destination is not already that screen, so repeated calls do not stack a second copy.
 * The login teaser has no such check. When navController is null, every method only logs and does
 * nothing else.
 */
package com.briratia.hau.food.application.core.view

import com.briratia.hau.food.application.core.router.BaseRouter
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.hngry.AppNavigationDirections
import com.briratia.hau.hngry.R

class BaseFragmentRouter : BaseRouter() {

    fun presentLoginScreen(shareToken: String?) {
        Log.i("presentLoginScreen")
        val action = AppNavigationDirections.actionGlobalLoginDestination(shareToken)

        val currentDestinationId = navController?.currentDestination?.id
        // A missing current destination gives a null id, which never matches, so navigation goes
        // ahead.
        val isDestinationSelected = currentDestinationId == R.id.login_destination

        if (!isDestinationSelected) navController?.navigate(action)
    }

    fun presentLoginTeaser() {
        Log.i("presentLoginTeaser")
        val action = AppNavigationDirections.actionGlobalLoginTeaserDestination()
        // No destination check here, so each call navigates again even if the teaser is already
        // showing.
        navController?.navigate(action)
    }

    fun presentSuccessfulPaymentScreen() {
        Log.i("presentSuccessfulPaymentScreen")
        val currentDestinationId = navController?.currentDestination?.id
        val isDestinationSelected = currentDestinationId == R.id.payment_success

        if (!isDestinationSelected) {
            val action = AppNavigationDirections.actionGlobalPaymentSuccessDestination()
            navController?.navigate(action)
        }
    }

    fun presentUpgradeUserScreen() {
        Log.i("presentUpgradeUserScreen")
        val action = AppNavigationDirections.actionGlobalUpgradeDestination()

        val currentDestinationId = navController?.currentDestination?.id
        val isDestinationSelected = currentDestinationId == R.id.upgrade_user_destination

        if (!isDestinationSelected) navController?.navigate(action)
    }
}
