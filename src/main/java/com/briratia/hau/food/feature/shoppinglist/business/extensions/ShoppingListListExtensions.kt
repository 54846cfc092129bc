/*
 * Checks shopping lists and items against duplicate and size rules. validateList tests conditions
 * in order and returns the first that fails, so a blank name wins over a duplicate, and a
 * duplicate over the count and length limits.
 */
package com.briratia.hau.food.feature.shoppinglist.business.extensions

import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.products.repository.mergedproducts.MergedProduct
import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListError
import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListViewModel
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingList
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListItem
import java.util.Locale
import java.util.UUID

/**
 * An item is a duplicate only with the same list, product and note, with notes compared after
 * trimming and lowercasing.
 */
fun List<ShoppingListItem>.containsItem(product: MergedProduct, listId: UUID): Boolean =
    this.any { listId == it.listId && it.isForProduct(product) && it.note.trimLowercase() == product.note.trimLowercase() }

fun List<ShoppingList>.containsList(name: String, editedList: ShoppingList?): Boolean =
    this.any {
        // The list being edited is excluded, so saving it under its own name is not a duplicate.
        it.name.lowercase(Locale.getDefault()).trim() == name.lowercase(Locale.getDefault()).trim() &&
            it.id != editedList?.id
    }

/**
 * True once the count equals the limit, not only when above it.
 */
internal fun List<ShoppingListItem>.exceededSize(listId: UUID) =
    count { listId == it.listId } >= maxSize

val List<ShoppingListItem>.maxSize: Int
    get() = ShoppingListViewModel.shoppingListLimit()

/**
 * Only new lists (editedList null) are capped at 10; editing is allowed at any count.
 */
internal fun List<ShoppingList>.isMaximumNumberOfListsExceeded(editedList: ShoppingList?) =
    editedList == null && count() >= 10

fun List<ShoppingList>.validateList(name: String, editedList: ShoppingList?): ShoppingListError {
    Log.d("validateList $name")

    return when {
        name.isBlank() -> ShoppingListError.BLANK_TEXT
        containsList(name, editedList) -> ShoppingListError.DUPLICATE
        isMaximumNumberOfListsExceeded(editedList) -> ShoppingListError.EXCEEDED_MAX_NUMBER_OF_LISTS
        // The 20-character limit applies to the untrimmed name.
        name.length > 20 -> ShoppingListError.EXCEEDED_LENGTH
        else -> ShoppingListError.NONE
    }
}
