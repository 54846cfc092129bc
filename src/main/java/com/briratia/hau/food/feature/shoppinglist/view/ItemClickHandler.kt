/*
 * Routes a tap on a shopping list row to the list view model's onClick, passing the tapped item
 * unchanged.
 */
package com.briratia.hau.food.feature.shoppinglist.view

import com.briratia.hau.food.feature.shoppinglist.model.ShoppingListViewItem

internal class ItemClickHandler(private val fragment: ShoppingListFragment) : (ShoppingListViewItem) -> Unit {
    override fun invoke(item: ShoppingListViewItem) {
        fragment.listViewModel.onClick(item)
    }
}
