/*
 * Defines the Room row for one stored product in a list, keyed by name, product, list, icon and
 * note id, so the same product can appear several times with different icons or notes. The
 * secondary constructors build rows from a managed product. Computed properties turn the stored
 * name and icon strings into typed values and measure how much of the consumption period has
 * passed.
 */
package com.briratia.hau.food.feature.inventory.repository

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.briratia.hau.food.application.core.repository.ProductIcon
import com.briratia.hau.food.application.core.repository.ProductName
import com.briratia.hau.food.core.extensions.daysBetween
import com.briratia.hau.food.feature.productimages.business.model.toDefaultLowercase
import com.briratia.hau.food.feature.products.QuantityUnit
import com.briratia.hau.food.feature.products.repository.managedproducts.ManagedProduct
import java.util.UUID
import org.threeten.bp.OffsetDateTime

@Entity(
    primaryKeys = ["name", "productId", "listId", "iconName", "noteId"]
)
/**
 * noteId defaults to the note put through toDefaultLowercase and then trimmed, and it is this
 * value, not the raw note, that forms part of the key.
 */
data class InventoryItem(
    @ColumnInfo(name = "name")
    val internalDatabaseName: String,
    val productId: UUID,
    val listId: UUID,
    val storageDate: OffsetDateTime,
    val consumptionDays: Int,
    @ColumnInfo(name = "amount")
    val quantity: Double,
    val unit: QuantityUnit,
    @ColumnInfo(name = "iconName")
    val internalDatabaseIconName: String,
    val note: String,
    @ColumnInfo(defaultValue = "NULL")
    val categoryId: UUID? = null,

    @ColumnInfo(defaultValue = "NULL")
    val synonymId: UUID? = null,
    @ColumnInfo(defaultValue = "default")
    val noteId: String = note.toDefaultLowercase().trim(),
) {

    /**
     * Stamps the current time as the storage date and takes consumption days from the argument,
     * else from the product, else 0; noteId comes from its default.
     */
    @Suppress("unused")
    constructor(
        product: ManagedProduct,
        shoppingListId: UUID,
        d: Double,
        unit: QuantityUnit,
        note: String = "",
        consumptionDays: Int? = null
    ) : this(
        product.name,
        product.id,
        shoppingListId,
        OffsetDateTime.now(),
        consumptionDays ?: product.consumptionDays ?: 0,
        d,
        unit,
        product.icon,
        note
    )

    /**
     * Like the constructor above, but the caller supplies the storage date and noteId instead of
     * the current time and the derived default.
     */
    constructor(
        product: ManagedProduct,
        shoppingListId: UUID,
        storageDate: OffsetDateTime,
        d: Double,
        unit: QuantityUnit,
        note: String,
        consumptionDays: Int?,
        noteId: String
    ) : this(
        product.name,
        product.id,
        shoppingListId,
        storageDate,
        consumptionDays ?: product.consumptionDays ?: 0,
        d,
        unit,
        product.icon,
        note,
        noteId = noteId
    )

        /**
         * Storage date plus consumption days: an item stored on the 1st with 5 days gives the 6th.
         */
        private val suggestionDate = storageDate.plusDays(consumptionDays.toLong())
    val productName = if (internalDatabaseName.isEmpty()) ProductName.Unknown else ProductName.Known(internalDatabaseName)
    val productIcon: ProductIcon = when {
        internalDatabaseIconName == "own_product" -> ProductIcon.Custom
        // An empty name and "unknown_product" both map to Unknown; any other string is used as a
        // managed icon name.
        internalDatabaseIconName.isEmpty() || internalDatabaseIconName == "unknown_product" -> ProductIcon.Unknown
        else -> ProductIcon.Managed(internalDatabaseIconName)
    }

    /**
     * Elapsed days over consumption days: 3 of 6 gives 0.5, and values above 1 mean the period is
     * over; with consumptionDays 0 the Double division gives Infinity once a day has passed, or
     * NaN when none has.
     */
    fun getSuggestionPercentage(): Double = daysBetween(storageDate, OffsetDateTime.now()) / consumptionDays.toDouble()
}
