package com.briratia.hau.food.application.core.router

import com.briratia.hau.food.feature.household.view.HouseholdInfoType
import com.briratia.hau.hngry.AppNavigationDirections

/**
 * Handles routing from Shopping List to area a user (can) join a share via the Household Area
 *
 */
class JoinShoppingListRouter : BaseRouter() {

    /**
     * Presents the Household Confirmation screen after joining
     *
     * @param isFirstList true if the joined list is the user's first one
     */
    fun presentHouseholdConfirmation(isFirstList: Boolean) {
        val action = AppNavigationDirections.actionGlobalHouseholdConfirmationDestination(
                householdInfoType = HouseholdInfoType.JoinHousehold,
                firstTimeShown = isFirstList
        )
        // The current screen is popped first, so going back from the confirmation skips it. Each
        // call can return null independently.
        getNavController()?.popBackStack()
        getNavController()?.navigate(action)
    }

}
