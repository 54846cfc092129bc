/*
 * The widget's list choice: follow the last viewed list, or pin one list by its UUID.
 */
package com.briratia.hau.food.feature.widget.business

import java.util.UUID

sealed class ShoppingListSelection {
    object LastViewed : ShoppingListSelection()
    data class SpecificList(val shoppingListId: UUID) : ShoppingListSelection()
}
