/*
 * Passes each sort list dialog result, by request key and bundle, unchanged to the fragment's
 * handler.
 */
package com.briratia.hau.food.feature.shoppinglist.view

import android.os.Bundle

internal class SortListDialogCallback(private val fragment: ShoppingListFragment) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        fragment.handleSortListDialogResult(requestKey, bundle)
    }
}
