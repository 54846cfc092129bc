/*
 * Summarizes a shopping list by id, name, active-item count and member count.
 */
package com.briratia.hau.food.feature.shoppinglist.repository

import java.util.UUID

data class ShoppingListSimple(
    val id: UUID,
    val name: String,
    val activeItemsCount: Int,
    val membersCount: Int,
) {
    /**
     * Each call draws a fresh random id, so two default instances differ in id.
     */
    constructor() : this(UUID.randomUUID(), "", 0, 0)
}
