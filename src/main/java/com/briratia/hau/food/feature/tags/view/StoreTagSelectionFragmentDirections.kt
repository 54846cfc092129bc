/*
 * Exposes the single argument-free navigation action from store tag selection to country
 * selection; the private constructor leaves the companion function as the only entry.
 */
package com.briratia.hau.food.feature.tags.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.briratia.hau.hngry.R

class StoreTagSelectionFragmentDirections private constructor() {
    companion object {
        public fun storeTagSelectionDestinationToCountrySelection(
        ): NavDirections = ActionOnlyNavDirections(R.id.store_tag_selection_destination_to_country_selection)
    }
}
