/*
 * Narrows widget data to unbought items, optionally limited to tagged products, and to tag filters
 * whose id string is selected.
 */
package com.briratia.hau.food.feature.widget.extension

import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListItem
import com.briratia.hau.food.feature.tags.model.StoreTagFilter

fun List<ShoppingListItem>.filterForActiveAndSelected(tags: Set<StoreTagFilter>): List<ShoppingListItem> {
    // Empty tags mean no tag restriction; only bought items drop out.
    return if (tags.isNotEmpty()) {
        filter {
            !it.isBought &&  tags.any { tag ->
                tag.products.contains(it.productIdentifier)
            }
        }
    } else {
        filter {
            !it.isBought
        }
    }
}

fun List<StoreTagFilter>.filterForSelected(selectedTags: Set<String>): Map<StoreTagFilter, Boolean> {
    // Every kept value is true.
    return this.associateWith { selectedTags.contains(it.storeTag.tagId.toString()) }.filter { it.value }
}
