/*
 * Holds pending edits to a shopping list item. Each editable field defaults to the item's current
 * value, so an update built from the item alone matches it field for field.
 */
package com.briratia.hau.food.feature.shoppinglistitemdetail.business

import com.briratia.hau.food.feature.products.QuantityUnit
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListItem
import java.util.UUID

data class ShoppingListItemUpdate(
    val shoppingListItem: ShoppingListItem,
    override val note: String = shoppingListItem.note,
    override val quantity: Double? = shoppingListItem.quantityOrNull(),
    val unit: QuantityUnit = shoppingListItem.quantityUnit,
    val categoryId: UUID? = shoppingListItem.categoryId,
    override val isDeleted: Boolean = false
) : ListItemUpdate() {

    /**
     * Quantity is read through quantityOrNull on both sides, so a stored 0.0 matches null.
     * isDeleted is not compared, so marking the item deleted alone returns false.
     */
    fun hasChanges(): Boolean {
        return shoppingListItem.note != note
                || shoppingListItem.quantityOrNull() != quantity
                || shoppingListItem.quantityUnit != unit
                || shoppingListItem.categoryId != categoryId
    }

    override fun isNoteValid(): Boolean {
        return isNoteValid(shoppingListItem.note)
    }

    override fun isQuantityValid(): Boolean {
        return isQuantityValid(shoppingListItem.quantity)
    }

}
