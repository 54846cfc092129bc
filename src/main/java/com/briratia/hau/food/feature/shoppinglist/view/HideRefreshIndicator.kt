/*
 * Stops the swipe-to-refresh spinner on the fragment's shopping list.
 */
package com.briratia.hau.food.feature.shoppinglist.view

internal class HideRefreshIndicator(private val fragment: ShoppingListFragment) : () -> Unit {
    override fun invoke() {
        // The safe calls make this a no-op while the binding is null.
        fragment._binding?.shoppinglistSwipeRefresh?.isRefreshing = false
    }
}
