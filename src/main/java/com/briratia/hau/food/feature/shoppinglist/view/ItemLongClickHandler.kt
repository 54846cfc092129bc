/*
 * Routes a long press on a shopping list row to the list view model's onLongClick.
 */
package com.briratia.hau.food.feature.shoppinglist.view

import com.briratia.hau.food.feature.shoppinglist.model.ShoppingListViewItem

internal class ItemLongClickHandler(private val fragment: ShoppingListFragment) : (ShoppingListViewItem) -> Boolean {
    override fun invoke(item: ShoppingListViewItem): Boolean {
        fragment.listViewModel.onLongClick(item)
        // The long press is reported as handled whatever the view model did with it.
        return true
    }
}
