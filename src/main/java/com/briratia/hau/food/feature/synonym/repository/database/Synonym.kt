/*
 * Room entity for the synonyms table, where each row gives a managed product another name, stored
 * both as entered and in normalized form.
 */
package com.briratia.hau.food.feature.synonym.repository.database

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import com.briratia.hau.food.feature.products.repository.managedproducts.ManagedProduct
import java.util.UUID

/**
 * Deleting a ManagedProduct also deletes its synonyms through the cascade. The unique index spans
 * all four listed columns together.
 */
@Entity(
    tableName = "synonyms",
    foreignKeys = [ForeignKey(
        entity = ManagedProduct::class,
        parentColumns = ["id"],
        childColumns = ["productId"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("id", "productId", "name", "normalizedName", unique = true)]
)
data class Synonym(
    @PrimaryKey val id: UUID,
    val name: String,
    val normalizedName: String,
    val productId: UUID,
)
