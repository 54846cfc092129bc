/*
 * Pairs a list id with a user id and names their table and its table-qualified user-id column.
 */
package com.briratia.hau.food.feature.shoppinglist.repository

import java.util.UUID

data class ShoppingListUser(
    val listId: UUID,
    val userId: UUID,
) {
    companion object {
        const val DB_TABLE_NAME = "shopping_list_users"
        const val COLUMN_USER_ID = "shopping_list_users.user_id"
    }
}
