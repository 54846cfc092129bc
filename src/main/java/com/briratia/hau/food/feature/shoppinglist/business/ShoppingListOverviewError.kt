/*
 * Defines the single overview error raised when too many lists exist, supplying the FoodError
 * title and text string resources.
 */
package com.briratia.hau.food.feature.shoppinglist.business

import com.briratia.hau.food.application.FoodError
import com.briratia.hau.hngry.R

enum class ShoppingListOverviewError : FoodError {
    TooManyLists {
        override val title: Int
            get() = R.string.shopping_list_create_error_exceeded_size_title

        override val text: Int
            get() = R.string.shopping_list_create_error_exceeded_size_text
    }
}
