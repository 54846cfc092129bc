/*
 * Forwards each newly chosen storage compartment to the fragment's view model, reading
 * fragment.viewModel at call time rather than capturing it.
 */
package com.briratia.hau.food.feature.storage.view.detail

import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentType

private class StorageLocationChangedHandler(private val fragment: StorageItemDetailFragment) :
    (StorageCompartmentType) -> Unit {

    override fun invoke(newLocation: StorageCompartmentType) =
        fragment.viewModel.onStorageLocationChanged(newLocation)
}
