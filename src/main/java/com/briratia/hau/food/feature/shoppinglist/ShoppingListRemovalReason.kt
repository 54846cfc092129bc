/*
 * Maps each way shopping lists can be removed to the string resources for an alert title and
 * message, with one variant for a single named list and one for several lists.
 */
package com.briratia.hau.food.feature.shoppinglist

import com.briratia.hau.food.application.FoodError
import com.briratia.hau.hngry.R

sealed class ShoppingListRemovalReason: FoodError {
    /**
     * The title and text getters below do not read listName; it is carried for whoever shows the
     * alert.
     */
    class SingleList(val listName: String): ShoppingListRemovalReason()
    object MultipleLists: ShoppingListRemovalReason()

    override val title: Int
        get() = when (this) {
            is MultipleLists -> R.string.shopping_list_multiple_deleted_alert_title
            is SingleList -> R.string.shopping_list_single_deleted_alert_title
        }
    override val text: Int
        get() = when (this) {
            is MultipleLists -> R.string.shopping_list_multiple_deleted_alert_message
            is SingleList -> R.string.shopping_list_single_deleted_alert_message
        }

}
