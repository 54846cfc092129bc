/*
 * Room entity for one remembered share token, with optional shopping list link, type code,
 * creation timestamp and joined flag.
 */
package com.briratia.hau.food.feature.sharing.business.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.briratia.hau.food.core.extensions.generateTimestamp
import java.util.UUID

/**
 * The id defaults to a fresh random UUID, so saving the same token string twice makes two rows
 * unless the existing id is reused.
 */
@Entity(tableName = "shared_by_user_tokens")
data class DbKnownShareToken(
    @PrimaryKey
    val id: UUID = UUID.randomUUID(),
    @ColumnInfo(name="shopping_list_id")
    val shoppingListId: UUID? = null,
    val type: Int,
    val token: String,
    val timestamp: Double = generateTimestamp(),
    val joined: Boolean = false
)
