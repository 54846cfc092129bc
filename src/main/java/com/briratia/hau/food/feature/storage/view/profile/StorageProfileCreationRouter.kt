package com.briratia.hau.food.feature.storage.view.profile

import com.briratia.hau.food.application.core.router.BaseRouter
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingList
import com.briratia.hau.hngry.R

/**
 * Routes away from the storage profile creation screen. Each method does nothing when no
 * controller is set or another destination is current, so a repeated call after navigating has no
 * effect.
 */
class StorageProfileCreationRouter : BaseRouter() {

    /**
     * Presents the first storage profile question screen.
     */
    fun presentFirstStorageQuestionScreen() {
        // Only navigate while the storage profile creation screen is the current destination.
        if (navController?.currentDestination?.id == R.id.storage_profile_creation_destination) {
            // Only Mode.Wizard is passed; questionType and isCompartmentActive keep their
            // defaults, FRIDGE and false.
            val action = StorageProfileCreationFragmentDirections
                    .actionStorageProfileCreationToStorageProfileQuestion(Mode.Wizard)
            navController?.navigate(action)
        }
    }

    /**
     * Presents the household settings screen.
     * @param shoppingList the list passed on as the detailed list
     */
    fun presentHouseholdSettings(shoppingList: ShoppingList) {
        // Same guard as the other routes.
        if (navController?.currentDestination?.id == R.id.storage_profile_creation_destination) {
            val action = StorageProfileCreationFragmentDirections
                .actionStorageToHouseholdSettings(shoppingList, false)
            navController?.navigate(action)
        }
    }

    fun presentStorageScreen() {
        // Only navigate while the storage profile creation screen is the current destination.
        if (navController?.currentDestination?.id == R.id.storage_profile_creation_destination) {
            val action = StorageProfileCreationFragmentDirections
                .actionStorageProfileCreationToStorage()
            navController?.navigate(action)
        }
    }

}
