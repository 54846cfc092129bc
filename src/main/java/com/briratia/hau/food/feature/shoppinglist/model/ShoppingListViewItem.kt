/*
 * Carries one shopping-list entry as a data value with read-only fields: its product, owning list,
 * optional category, note, quantity and unit, index, icon, buyer and adder ids, and add time.
 */
package com.briratia.hau.food.feature.shoppinglist.model

import com.briratia.hau.food.application.core.repository.ProductIcon
import com.briratia.hau.food.application.core.repository.ProductName
import com.briratia.hau.food.feature.products.ProductIdentifier
import com.briratia.hau.food.feature.products.QuantityUnit
import java.util.UUID
import org.threeten.bp.OffsetDateTime

/**
 * The generated equals compares every field, so two entries for the same list and product differ
 * if only isBought differs; doesContain matches on list and product alone. categoryId, addUserId
 * and boughtUserId may be null.
 */
data class ShoppingListViewItem(
    val isBought: Boolean,
    val productIdentifier: ProductIdentifier,
    val productName: ProductName,
    val internalDatabaseName: String,
    val listId: UUID,
    val categoryId: UUID?,
    val note: String,
    val quantity: Double,
    val quantityUnit: QuantityUnit,
    val index: Long,
    val productIcon: ProductIcon,
    val hasProductImage: Boolean,
    val addUserId: UUID?,
    val boughtUserId: UUID?,
    val addDate: OffsetDateTime
) {
    /**
     * An empty companion still lets extension functions on ShoppingListViewItem.Companion be
     * called through the class name.
     */
    companion object
}
