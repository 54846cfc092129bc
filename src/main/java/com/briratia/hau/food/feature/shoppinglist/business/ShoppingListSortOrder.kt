/*
 * Names the four ways to order a shopping list; fromString maps a stored name back and falls to
 * CATEGORY when none matches.
 */
package com.briratia.hau.food.feature.shoppinglist.business

enum class ShoppingListSortOrder {
    LAST_ADDED_ON_BOTTOM,
    LAST_ADDED_ON_TOP,
    CATEGORY,
    ALPHABETICALLY;

    companion object {
        val values: Array<ShoppingListSortOrder> = values()
        val DEFAULT = CATEGORY
        fun fromString(sorting: String) =
            values.find { it.toString() == sorting } ?: DEFAULT
    }
}
