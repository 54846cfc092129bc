/*
 * Passes a list of storage item IDs, as given, to the fragment's view model for deletion in one
 * call.
 */
package com.briratia.hau.food.feature.storage.view.storage

import com.briratia.hau.food.feature.storage.repository.StorageItemId

class DeleteStorageItems(private val fragment: StorageFragment) : (List<StorageItemId>) -> Unit {

    override fun invoke(itemIDs: List<StorageItemId>) {
        fragment.viewModel.deleteStorageItems(itemIDs = itemIDs)
    }

}
