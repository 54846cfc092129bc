/*
 * Room row in product_usage, one per product and shopping list pair, holding how often it was
 * added and its last note.
 */
package com.briratia.hau.food.feature.suggestions.business.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import java.util.UUID

@Entity(
        tableName = "product_usage",
        primaryKeys = ["productId", "shoppingListId"]
)
data class DbProductUsage(
        @ColumnInfo
        val productId: String,
        @ColumnInfo
        val shoppingListId: UUID,
        @ColumnInfo
        val lastNote: String?,
        @ColumnInfo
        val addCount: Int
)
