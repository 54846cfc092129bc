/*
 * Drives navigation out of and around the camera welcome flow through the inherited navController,
 * which callers must assign before use; while it is null, every method except the logging does
 * nothing. Most methods first unwind the welcome stack with close() or popBackStack() and then
 * push a destination, so the new screen takes the place of the flow instead of stacking on top of
 * it.
 */
package com.briratia.hau.food.feature.camera.deeplink.router

import com.briratia.hau.food.application.core.router.BaseRouter
import com.briratia.hau.food.core.extensions.sanitizedToString
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.camera.deeplink.view.CameraWelcomeFragmentDirections
import com.briratia.hau.hngry.AppNavigationDirections
import com.briratia.hau.hngry.R

import java.util.UUID

class CameraWelcomeRouter : BaseRouter() {

    fun presentCameraOnboarding(householdId: UUID, fromDeepLink: Boolean) {
        // Guards against pushing a second onboarding screen when one is already showing; in that
        // case nothing is popped either.
        if (navController?.currentDestination?.id != R.id.camera_onboarding_destination) {
            // Unwinds the welcome screens first, so they are no longer on the back stack under
            // onboarding.
            close()
            val directions =
                AppNavigationDirections
                    .actionGlobalCameraOnboardingDestination(
                        householdId.sanitizedToString(),
                        fromDeepLink,
                    )
            navController?.navigate(directions)
        }
    }

    fun presentConsentTutorial() {
        Log.i("presentConsentTutorial")
        close()
    }

    fun presentNewUserIntro(
        isAnonymousUser: Boolean,
        fromDeepLink: Boolean,
    ) {
        Log.i("presentNewUserIntro")
        val directions =
            CameraWelcomeFragmentDirections
                .actionHngrynsiteWelcomeToNewUserIntro(
                    isAnonymousUser,
                    fromDeepLink,
                )
        navController?.navigate(directions)
    }

    fun presentSelectHousehold(fromDeepLink: Boolean) {
        navController?.navigate(
            CameraWelcomeFragmentDirections.actionHngrynsiteWelcomeToSelectHousehold(
                fromDeepLink,
            ),
        )
    }

    /**
     * The other present methods call this before they navigate, so its pop count decides what lies
     * under the next screen.
     */
    fun close() {
        val currentScreenId = navController?.currentDestination?.id
        // These screens sit on top of the welcome screen, so both have to be removed
        if (currentScreenId == R.id.hngrynsite_select_household_destination || currentScreenId == R.id.camera_new_user_info_destination) {
            navController?.popBackStack()
        }
        navController?.popBackStack()
    }

    fun presentShoppingListScreen() {
        Log.i("CameraWelcomeRouter.presentShoppingListScreen")
        // Removes the current screen so the shopping list replaces it rather than sitting above
        // it.
        navController?.popBackStack()
        val directions = AppNavigationDirections.actionGlobalShoppingListDestination(null, false, false)
        navController?.navigate(directions)
    }

    fun presentUpgradeUserScreen(returnToPreviousScreen: Boolean) {
        Log.i("CameraWelcomeRouter.presentUpgradeUserScreen")
        val directions = AppNavigationDirections.actionGlobalUpgradeDestination()
        if (navController?.currentDestination?.id != R.id.upgrade_user_destination) {
            // Before the upgrade screen is pushed, this either drops back to the screen below the
            // current one or replaces the current one with the shopping list.
            if (returnToPreviousScreen) {
                navController?.popBackStack()
            } else {
                presentShoppingListScreen()
            }
            navController?.navigate(directions)
        }
    }
}
