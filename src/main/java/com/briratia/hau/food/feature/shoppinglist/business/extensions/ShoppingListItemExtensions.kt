/*
 * Provides ids, log ids, product matching, managed/custom classification and a flat serialized
 * string for shopping list items and view items. An item counts as managed when its productId is
 * not null or empty; otherwise it is matched by name, raw or normalized. toStringRepresentation
 * joins fixed-position fields with a separator character and splices in the output of
 * extractQuantities. Its log variant first passes the name and note through toLog.
 */
package com.briratia.hau.food.feature.shoppinglist.business.extensions

import com.briratia.hau.food.core.extensions.emptyUUID
import com.briratia.hau.food.core.extensions.hash
import com.briratia.hau.food.core.extensions.isNullOrEmpty
import com.briratia.hau.food.core.extensions.normalize
import com.briratia.hau.food.core.extensions.round
import com.briratia.hau.food.core.extensions.sanitizedToString
import com.briratia.hau.food.core.extensions.toLog
import com.briratia.hau.food.feature.products.ProductIdentifier
import com.briratia.hau.food.feature.products.QuantityUnit
import com.briratia.hau.food.feature.products.repository.Product
import com.briratia.hau.food.feature.shoppinglist.model.ShoppingListViewItem
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListItem

/**
 * Only a positive quantity adds an entry, so the result is either just "0" or "1" followed by one
 * joined entry of type, rounded quantity and unit symbol.
 */
private fun ShoppingListItem.extractQuantities(): List<String> {
    data class QuantityData(
        val type: String,
        private val unprocessedQuantity: Double,
        val unit: QuantityUnit,
    ) {
        /**
         * Rounding is applied on every read; the constructor keeps the raw value.
         */
        val quantity: Double
            get() = unprocessedQuantity.round(1)
    }

    val quantities = mutableListOf<QuantityData>()

    val data = mutableListOf<String>()

    if (quantity > 0) {
        quantities.add(QuantityData("", quantity, quantityUnit))
    }

    // The entry count precedes the serialized entries
    data.add(quantities.size.toString())
    quantities.forEach { quantity ->
        data.add(listOf(quantity.type, quantity.quantity, quantity.unit.symbol).joinToString("\u2016"))
    }

    return data
}

/**
 * The id depends only on these four fields, so two items equal in all of them share an id.
 */
val ShoppingListItem.id: Long
    get() = (internalDatabaseName + listId + productId + noteId).hash().toLong()

val ShoppingListViewItem.logId: String
    get() = when (val productIdentifier = productIdentifier) {
        is ProductIdentifier.Managed -> productIdentifier.productId.toString()
        is ProductIdentifier.Custom -> productIdentifier.logName()
    }

val ShoppingListItem.logId: String
    get() = if (isManaged) productId.toString() else internalDatabaseName.toLog()

val ShoppingListItem.isCustom: Boolean
    get() = !isManaged

/**
 * A custom item matches only a product without an id, by the product name as is or after
 * normalize().
 */
fun ShoppingListItem.isForProduct(product: Product) =
    if (isManaged) {
        productId == product.id
    } else {
        product.id.isNullOrEmpty() && (internalDatabaseName == product.name || internalDatabaseName == product.name.normalize())
    }

/**
 * Known managed means a product id and a non-empty name; unknown managed (below) has a product id
 * but an empty name.
 */
val ShoppingListItem.isKnownManaged: Boolean
    get() = isManaged && internalDatabaseName.isNotEmpty()

val ShoppingListItem.isManaged: Boolean
    get() = !productId.isNullOrEmpty()

val ShoppingListItem.isUnknownManaged: Boolean
    get() = isManaged && !isKnownManaged

fun ShoppingListItem.toLogStringRepresentation(): String =
    toStringRepresentation(internalDatabaseName.toLog(), note.toLog())

fun ShoppingListItem.toStringRepresentation(): String =
    toStringRepresentation(internalDatabaseName, note)

fun ShoppingListViewItem.isForProduct(product: Product) =
    when (val productIdentifier = productIdentifier) {
        is ProductIdentifier.Managed -> productIdentifier.productId == product.id
        is ProductIdentifier.Custom -> productIdentifier.name == product.name || productIdentifier.name == product.name.normalize()
    }

/**
 * Field order is flag, name or product id, note, quantity count and entries, category, adder,
 * buyer, synonym, category-updated flag, category. Each branch adds the same number of fields, so
 * positions stay fixed.
 */
private fun ShoppingListItem.toStringRepresentation(logName: String, logNote: String): String {
    val data = mutableListOf<String>()
    // An emptyUUID product id writes "1" and the name; any other writes "0" and the product id.
    if (productId == emptyUUID) {
        data.add("1")
        data.add(logName)
    } else {
        data.add("0")
        data.add(productId.toString())
    }
    data.add(logNote)
    data.addAll(extractQuantities())
    if (productId == emptyUUID) {
        data.add(
            categoryId?.toString()?.lowercase() ?: ""
        )
    } else {
        // The empty placeholder keeps the following fields in place.
        data.add("")
    }
    data.add(addUserId?.toString() ?: "")
    data.add(boughtUserId?.toString() ?: "")
    data.add(synonymId?.toString() ?: "")
    // Managed items carry their category only once it has been updated
    if (productId == emptyUUID || !isCategoryEverUpdated) {
        data.add("0")
        data.add("")
    } else {
        data.add("1")
        // A null category falls back to emptyUUID's sanitized form.
        data.add(
            categoryId?.sanitizedToString()?.lowercase() ?: emptyUUID.sanitizedToString()
        )
    }
    return data.joinToString("\u2016")
}
