/*
 * Moves the user from the household info and household confirmation screens to the login teaser,
 * user upgrade, camera welcome, storage and shopping list destinations through the inherited
 * navController. Every navigate call uses a null-safe navController, so nothing happens while it
 * is null. The storage and shopping list methods first check the current destination, so each
 * fires only the action that belongs to that screen.
 */
package com.briratia.hau.food.feature.household.view

import com.briratia.hau.food.application.core.router.BaseRouter
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.hngry.AppNavigationDirections
import com.briratia.hau.hngry.R

class HouseholdInfoRouter : BaseRouter() {

    fun presentLoginTeaser() {
        Log.i("presentLoginTeaser")
        navController?.navigate(R.id.action_household_confirmation_destination_to_login_teaser_destination)
    }

    fun presentUserUpgrade() {
        Log.i("presentUserUpgrade")
        val directions = HouseholdConfirmationFragmentDirections.actionHouseholdConfirmationDestinationToUpgradeUserDestination(null)
        navController?.navigate(directions)
    }

    fun presentCameraInstall() {
        Log.i("presentCameraInstall")
        val directions = AppNavigationDirections.actionGlobalHngrynsiteWelcome(true)
        // The shopping list move must come first, because it checks the current destination;
        // calling it after the welcome navigation would find a different destination and skip the
        // shopping list.
        presentShoppingListScreen()
        navController?.navigate(directions)
    }

    fun presentStorageScreen() {
        if (navController?.currentDestination?.id == R.id.household_info_destination) {
            Log.i("presentShoppingListScreen")
            val directions = HouseholdInfoFragmentDirections.actionHouseholdInfoToStorage()
            navController?.navigate(directions)
        }
    }

    fun presentShoppingListScreen() {
        if (navController?.currentDestination?.id == R.id.household_info_destination) {
            Log.i("presentShoppingListScreen")
            val directions = HouseholdInfoFragmentDirections.actionHouseholdInfoToShoppinglist()
            navController?.navigate(directions)
        } else if (navController?.currentDestination?.id == R.id.household_confirmation_destination) {
            Log.i("presentShoppingListScreen")
            val directions = HouseholdConfirmationFragmentDirections.actionHouseholdConfirmationToShoppinglist()
            navController?.navigate(directions)
        }
    }
}
