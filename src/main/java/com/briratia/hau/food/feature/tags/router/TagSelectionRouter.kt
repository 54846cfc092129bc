/*
 * Navigates from the store tag selection screen to country selection through the nullable
 * navController, which this class does not declare itself.
 */
package com.briratia.hau.food.feature.tags.router

import com.briratia.hau.food.application.core.router.BaseRouter
import com.briratia.hau.food.feature.tags.view.StoreTagSelectionFragmentDirections
import com.briratia.hau.hngry.R

class TagSelectionRouter : BaseRouter() {

    fun presentCountrySelection() {
        // Once the navigation runs, the current destination changes, so any later call does
        // nothing until the store tag selection screen is current again.
        if (navController?.currentDestination?.id == R.id.store_tag_selection_destination) {
            val action = StoreTagSelectionFragmentDirections.storeTagSelectionDestinationToCountrySelection()
            navController?.navigate(action)
        }
    }
}
