package com.briratia.hau.food.feature.storage.view.storage

import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentType

/**
 * Forwards compartment collapse toggles to the [StorageFragment]'s view model.
 */
class ToggleCompartmentCollapsed(private val fragment: StorageFragment) : (StorageCompartmentType) -> Unit {
    /**
     * Reads the fragment's view model on every call rather than capturing it at construction.
     */
    override fun invoke(compartment: StorageCompartmentType) {
        fragment.viewModel.toggleCompartmentCollapsed(compartment)
    }
}
