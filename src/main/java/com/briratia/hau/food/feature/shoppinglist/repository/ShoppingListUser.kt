package com.briratia.hau.food.feature.shoppinglist.repository

import java.util.UUID

/**
 * Links one user to one list. Equality compares both ids.
 */
data class ShoppingListUser(
    val listId: UUID,
    val userId: UUID,
)
