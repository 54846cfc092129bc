/*
 * Maps a list item to a display name that comes only from custom products.
 */
package com.briratia.hau.food.feature.shoppinglist.business

import com.briratia.hau.food.feature.products.ProductIdentifier
import com.briratia.hau.food.feature.shoppinglist.model.ShoppingListViewItem

private val ShoppingListProductNames: (ShoppingListViewItem) -> CharSequence =
    {
        when (val product = it.productIdentifier) {
            is ProductIdentifier.Custom -> {
                // Managed products yield an empty string, so only custom products contribute their
                // own name.
                product.name
            }
            is ProductIdentifier.Managed -> {
                ""
            }
        }
    }
