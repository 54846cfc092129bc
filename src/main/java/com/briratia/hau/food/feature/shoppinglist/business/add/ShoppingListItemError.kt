/*
 * Error kinds for shopping list items, each mapped by getMessage to a string resource id; NONE
 * also has its own message resource.
 */
package com.briratia.hau.food.feature.shoppinglist.business.add

import androidx.annotation.StringRes
import com.briratia.hau.hngry.R

enum class ShoppingListItemError {
    NONE,
    BLANK_TEXT,
    DUPLICATE,
    EXCEEDED_SIZE,
    EXCEEDED_LENGTH,
    NO_EXIST;

    @StringRes
    fun getMessage(): Int {
        // This when is an expression over the whole enum, so a new constant without a branch here
        // fails to compile.
        return when(this) {
            NONE -> R.string.shopping_list_no_error
            BLANK_TEXT -> R.string.shopping_list_add_error_blank
            DUPLICATE -> R.string.shopping_list_add_error_duplicate
            EXCEEDED_SIZE -> R.string.shopping_list_add_error_exceeded_size
            EXCEEDED_LENGTH -> R.string.shopping_list_add_error_exceeded_name_length
            NO_EXIST -> R.string.shopping_list_add_error_not_exists
        }
    }
}
