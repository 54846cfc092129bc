/*
 * Pairs a shopping-list item with an optional synonym. name prefers the synonym's name when both
 * the synonym and its name are non-null, and otherwise uses the item's productName.
 */
package com.briratia.hau.food.feature.shoppinglist.repository

import com.briratia.hau.food.application.core.repository.ProductName
import com.briratia.hau.food.feature.synonym.repository.database.Synonym

data class ShoppingListItemWithSynonym(
    val item: ShoppingListItem,
    val synonym: Synonym?
) {

    val name: ProductName
        get() = when {
            synonym?.name != null -> ProductName.Known(synonym.name)
            else -> item.productName
        }
}
