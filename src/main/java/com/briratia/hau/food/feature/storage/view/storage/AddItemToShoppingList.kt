/*
 * Adapts the view model's addItemToShoppingList into a plain (StorageItemId) -> Unit lambda and
 * passes each item ID through unchanged.
 */
package com.briratia.hau.food.feature.storage.view.storage

import com.briratia.hau.food.feature.storage.business.StorageViewModel
import com.briratia.hau.food.feature.storage.repository.StorageItemId

class AddItemToShoppingList(private val viewModel: StorageViewModel) : (StorageItemId) -> Unit {

    override fun invoke(itemId: StorageItemId) {
        viewModel.addItemToShoppingList(itemId)
    }

}
