/*
 * Maps a list item to an id string: the product id for managed products.
 */
package com.briratia.hau.food.feature.shoppinglist.business

import com.briratia.hau.food.core.extensions.emptyUUID
import com.briratia.hau.food.feature.products.ProductIdentifier
import com.briratia.hau.food.feature.shoppinglist.model.ShoppingListViewItem

/**
 * Only the pair's second element is used, so a custom product yields emptyUUID as text and its
 * name is not part of the result.
 */
private val ShoppingListProductIds: (ShoppingListViewItem) -> CharSequence = {
    when (val product = it.productIdentifier) {
        is ProductIdentifier.Custom -> product.name to emptyUUID
        is ProductIdentifier.Managed -> product.productId to product.productId
    }.second.toString()
}
