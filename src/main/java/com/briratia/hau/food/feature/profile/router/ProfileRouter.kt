/*
 * Navigates from the profile screen to neighbouring screens through the navController inherited
 * from BaseRouter. Every call does nothing while that controller is null. Most methods navigate
 * only when the current destination is the profile screen. The camera-logs and logout methods use
 * global actions and skip that check.
 */
package com.briratia.hau.food.feature.profile.router

import com.briratia.hau.food.application.core.router.BaseRouter
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.login.view.login.LoginFragmentDirections
import com.briratia.hau.food.feature.login.view.login.LogoutReason
import com.briratia.hau.food.feature.payment.view.PaymentAdType
import com.briratia.hau.food.feature.profile.view.ProfileFragmentDirections
import com.briratia.hau.hngry.R

/**
 * Handles presenting of other screens for user profile feature.
 */
class ProfileRouter : BaseRouter() {

    fun presentAboutScreen() {
        // After the first navigation the current destination is no longer the profile, so a second
        // quick call is dropped. Without the check, navigating by an action id the current
        // destination lacks would throw.
        if (navController?.currentDestination?.id == R.id.profile_destination) {
            Log.i("presentAboutScreen")
            navController?.navigate(R.id.action_profile_destination_to_about_destination)
        }
    }

    /**
     * Presents the screen for downloading camera logs.
     */
    fun presentCameraDownloadLogsScreen() {
        Log.i("presentCameraDownloadLogsScreen")
        // A global action is reachable from any destination, so this method has no profile-screen
        // guard.
        navController?.navigate(R.id.action_global_camera_download_logs_destination)
    }

    fun presentHelpScreen() {
        if (navController?.currentDestination?.id == R.id.profile_destination) {
            Log.i("presentHelpScreen")
            navController?.navigate(R.id.action_profile_destination_to_help_destination)
        }
    }

    /**
     * Presents the login screen with the given logout reason.
     */
    fun presentLogoutScreen(reason: LogoutReason) {
        Log.i("presentLogoutScreen $reason")
        // If the shopping list is not on the back stack, popBackStack pops nothing and login is
        // pushed on top of the current stack.
        val loginDirection = LoginFragmentDirections.actionGlobalLoginDestination(logoutReason = reason)
        // Clear the back stack up to and including the shopping list
        navController?.popBackStack(
                R.id.shopping_list_destination,
                inclusive = true
        )
        // Go to login screen
        navController?.navigate(loginDirection)
    }

    /**
     * Passes only adType; subscriptionType stays at its null default. Unlike the other guarded
     * methods, this one logs nothing.
     */
    fun presentPayment(adType: PaymentAdType) {
        if (navController?.currentDestination?.id == R.id.profile_destination) {
            navController?.navigate(
                ProfileFragmentDirections
                    .actionProfileToPayment(adType = adType)
            )
        }
    }

    fun presentSubscriptionInfo() {
        if (navController?.currentDestination?.id == R.id.profile_destination) {
            navController?.navigate(
                    ProfileFragmentDirections.actionProfileToSubscriptionInfo()
            )
        }
    }

    /**
     * All three upgrade arguments are left null here.
     */
    fun presentUpgradeUserScreen() {
        if (navController?.currentDestination?.id == R.id.profile_destination) {
            Log.i("presentUpgradeUserScreen")
            navController?.navigate(
                ProfileFragmentDirections.actionProfileDestinationToUpgradeUserDestination()
            )
        }
    }

}
