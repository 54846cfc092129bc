/*
 * Forwards the store tag the user picked to the list view model's onTagSelected, passing it
 * unchanged.
 */
package com.briratia.hau.food.feature.shoppinglist.view

import com.briratia.hau.food.feature.tags.model.StoreTagDetails

internal class TagSelectionHandler(private val fragment: ShoppingListFragment) : (StoreTagDetails) -> Unit {
    override fun invoke(storeTag: StoreTagDetails) {
        fragment.listViewModel.onTagSelected(storeTag)
    }
}
