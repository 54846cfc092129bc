/*
 * Helpers over a shopping list with items: reordering an item within its bought or unbought group,
 * building a string representation with a hash and a log variant, splitting items by bought state,
 * and validating a product before it is added. Unbought items are ordered by ascending index and
 * bought items by descending index, both in moveItem and in the string representation. A reorder
 * therefore changes the resulting hash.
 */
package com.briratia.hau.food.feature.shoppinglist.repository.synchronization.extensions

import com.briratia.hau.food.core.extensions.hash
import com.briratia.hau.food.core.extensions.isNullOrEmpty
import com.briratia.hau.food.core.extensions.toLog
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.products.repository.mergedproducts.MergedProduct
import com.briratia.hau.food.feature.shoppinglist.business.add.ShoppingListItemError
import com.briratia.hau.food.feature.shoppinglist.business.extensions.containsItem
import com.briratia.hau.food.feature.shoppinglist.business.extensions.exceededSize
import com.briratia.hau.food.feature.shoppinglist.business.extensions.id
import com.briratia.hau.food.feature.shoppinglist.business.extensions.toLogStringRepresentation
import com.briratia.hau.food.feature.shoppinglist.business.extensions.toStringRepresentation
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListItem
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListWithItems
import java.util.UUID

/**
 * targetIndex is a position within the item's own group in that group's display order. Only that
 * group's indices are rewritten, and item must not be null.
 */
internal fun ShoppingListWithItems.moveItem(item: ShoppingListItem?, targetIndex: Int): Unit {
    val list = mutableListOf<ShoppingListItem>()
    if (item!!.isBought) {
        list.addAll(items.filter { it.isBought }.sortedByDescending { it.index })
    } else {
        list.addAll(items.filter { !it.isBought }.sortedBy { it.index })
    }
    val fromIndex = list.indexOf(getItem(item))
    Log.i("moveItem from $fromIndex to $targetIndex - isBought: ${item.isBought} size: ${list.size} - total: ${items.size}")
    if (fromIndex == targetIndex) return
    val element = list[fromIndex]
    list.removeAt(fromIndex)
    // The target is clamped to the end of the shortened list: moving the first of three items to 5
    // leaves two items, so it is inserted at 2.
    list.add(minOf(targetIndex, list.size), element)
    // Bought items are ordered by descending index, so they are renumbered from the end
    if (item.isBought) {
        // With bought items shown as [A, B, C], the reversal assigns C=0, B=1 and A=2.
        list.asReversed().forEachIndexed { index, shoppingListItem -> shoppingListItem.index = index.toLong() }
    } else {
        list.forEachIndexed { index, shoppingListItem -> shoppingListItem.index = index.toLong() }
    }
}

private fun ShoppingListWithItems.getItem(item: ShoppingListItem?) = this.items.find { it.id == item?.id }

internal fun ShoppingListWithItems.toHash() = toStringRepresentation().hash()

internal fun ShoppingListWithItems.toLogStringRepresentation() = toStringRepresentation(name.toLog(), ShoppingListItem::toLogStringRepresentation)

internal fun ShoppingListWithItems.toStringRepresentation() = toStringRepresentation(name, ShoppingListItem::toStringRepresentation)

/**
 * Entries are the name, the unbought count and items, then the bought count and items, all joined
 * by "‖". An empty list named Milk gives "Milk‖0‖0".
 */
private fun ShoppingListWithItems.toStringRepresentation(name: String, representation: (ShoppingListItem) -> String): String {
    val entries = mutableListOf<String>()
    entries += name
    val nonBoughtItems = activeItems().sortedBy { it.index }
    val boughtItems = boughtItems().sortedByDescending { it.index }
    entries += nonBoughtItems.size.toString()
    if (nonBoughtItems.isNotEmpty()) entries += nonBoughtItems.joinToString("‖", transform = representation)
    entries += boughtItems.size.toString()
    if (boughtItems.isNotEmpty()) entries += boughtItems.joinToString("‖", transform = representation)
    return entries.joinToString("‖")
}

internal fun ShoppingListWithItems.activeItems() = items.filter { !it.isBought }

internal fun ShoppingListWithItems.boughtItems() = items.filter { it.isBought }

/**
 * Checks run in order and the first match wins. A blank name fails only when the product id is
 * null or empty as well. Duplicates are checked only against unbought items.
 */
internal fun ShoppingListWithItems.validateItem(product: MergedProduct, listId: UUID) = when {
    product.name.isBlank() && product.id.isNullOrEmpty() -> ShoppingListItemError.BLANK_TEXT
    activeItems().containsItem(product, listId) -> ShoppingListItemError.DUPLICATE
    items.exceededSize(listId) -> ShoppingListItemError.EXCEEDED_SIZE
    product.name.length > 40 -> ShoppingListItemError.EXCEEDED_LENGTH
    else -> ShoppingListItemError.NONE
}
