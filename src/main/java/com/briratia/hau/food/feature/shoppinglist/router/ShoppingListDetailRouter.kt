/*
 * Navigation helpers for the shopping-list detail screen, turning each request into calls on the
 * inherited navController; because every call is a safe call, nothing happens while no controller
 * is attached. Some methods first check the current destination and skip navigating when the
 * target is already shown, so a repeated call does not push a second copy. Others pop back-stack
 * entries before navigating, so the screens being left are not returned to.
 */
package com.briratia.hau.food.feature.shoppinglist.router

import com.briratia.hau.food.application.core.router.BaseRouter
import com.briratia.hau.food.core.extensions.sanitizedToString
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.camera.repository.CameraId
import com.briratia.hau.food.feature.camera.view.details.Mode
import com.briratia.hau.food.feature.household.view.HouseholdInfoType
import com.briratia.hau.food.feature.shoppinglist.view.ShoppingListDetailFragmentDirections
import com.briratia.hau.hngry.AppNavigationDirections
import com.briratia.hau.hngry.R

import java.util.UUID

class ShoppingListDetailRouter : BaseRouter() {

    fun presentUserUpgrade() {
        if (navController?.currentDestination?.id != R.id.upgrade_user_destination) {
            Log.i("presentUserUpgrade")
            val action =
                ShoppingListDetailFragmentDirections.actionShoppingListDetailsDestinationToUpgradeUserDestination(null)
            navController?.navigate(action)
        }
    }

    /**
     * The two pops drop the top two back-stack entries, then the shopping-list screen is pushed
     * with null and true as its arguments.
     */
    fun goBackAfterSaving() {
        Log.i("goBackAfterSaving")
        navController?.popBackStack()
        navController?.popBackStack()
        navController?.navigate(
            ShoppingListDetailFragmentDirections.actionGlobalShoppingListDestination(
                null, true
            )
        )
    }

    /**
     * With isAuto false two entries are popped and with isAuto true only one, before the
     * confirmation screen opens in CreateHousehold mode.
     */
    fun presentHouseholdConfirmationScreen(isAuto: Boolean) {
        Log.i("presentHouseholdConfirmationScreen $isAuto")
        if (!isAuto) {
            navController?.popBackStack()
        }
        navController?.popBackStack()
        val action =
            AppNavigationDirections.actionGlobalHouseholdConfirmationDestination(
                HouseholdInfoType.CreateHousehold, isAuto
            )
        navController?.navigate(action)
    }

    fun presentShoppingListScreen() {
        Log.i("presentShoppingListScreen")
        navController?.navigate(R.id.finish_editing_shopping_list_action)
    }

    fun presentCreateHouseholdScreen(isAuto: Boolean) {
        Log.i("presentCreateHouseholdScreen")
        // The inclusive pop removes an existing create-household entry and everything above it, so
        // only the new one remains; if none is on the stack, nothing is popped.
        navController?.popBackStack(R.id.create_household_destination, true)
        navController?.navigate(
            ShoppingListDetailFragmentDirections.actionGlobalCreateHouseholdDestination(
                null, isAuto
            )
        )
    }

    /**
     * There is no destination check here, so nothing stops a repeated call from navigating again;
     * the id is passed as sanitizedToString text.
     */
    fun presentCameraOnboarding(householdId: UUID) {
        navController?.navigate(
            AppNavigationDirections.actionGlobalCameraOnboardingDestination(
                householdId = householdId.sanitizedToString()
            )
        )
    }

    fun presentCameraDetails(id: CameraId) {
        if (navController?.currentDestination?.id != R.id.camera_details_destination) {
            navController?.navigate(
                ShoppingListDetailFragmentDirections.actionShoppingListDetailsToCameraDetails(
                    cameraId = id.stringValue,
                    mode = Mode.Details
                )
            )
        }
    }

    fun presentLoginTeaser() {
        if (navController?.currentDestination?.id != R.id.login_teaser_destination) {
            Log.i("presentLoginTeaser")
            navController?.navigate(R.id.action_shopping_list_details_destination_to_login_teaser_destination)
        }
    }

    fun presentStartInstallCamera() {
        Log.i("ShoppingListDetailRouter.presentStartInstallCamera")
        val action =
            AppNavigationDirections.actionGlobalHngrynsiteWelcome(
                existingUser = false,
                anonymousUser = true
            )
        // The action is built first but is navigated to only when the welcome screen is not
        // already current.
        val currentDestination = navController?.currentDestination
        if (currentDestination?.id != R.id.hngrynsite_welcome_destination) {
            navController?.navigate(action)
        }
    }
}
