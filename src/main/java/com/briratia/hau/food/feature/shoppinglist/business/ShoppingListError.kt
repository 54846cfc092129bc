/*
 * Enumerates the outcomes of saving a shopping list and maps each one to string resources for a
 * title and a message shown to the user.
 */
package com.briratia.hau.food.feature.shoppinglist.business

import androidx.annotation.StringRes
import com.briratia.hau.hngry.R

enum class ShoppingListError {
    NONE,
    BLANK_TEXT,
    DUPLICATE,
    EXCEEDED_MAX_NUMBER_OF_LISTS,
    EXCEEDED_LENGTH;

    @StringRes
    fun getTitle(): Int {
        // Only DUPLICATE has its own title; every other value, NONE included, falls back to the
        // no-error string.
        return when (this) {
            DUPLICATE -> R.string.shopping_list_save_error_duplicate_title
            else -> R.string.shopping_list_no_error
        }
    }

    @StringRes
    fun getMessage(): Int {
        return when (this) {
            NONE -> R.string.shopping_list_no_error
            BLANK_TEXT -> R.string.shopping_list_save_error_blank
            DUPLICATE -> R.string.shopping_list_save_error_duplicate
            EXCEEDED_MAX_NUMBER_OF_LISTS -> R.string.shopping_list_save_error_exceeded_size
            EXCEEDED_LENGTH -> R.string.shopping_list_save_error_exceeded_name_length
        }
    }
}
