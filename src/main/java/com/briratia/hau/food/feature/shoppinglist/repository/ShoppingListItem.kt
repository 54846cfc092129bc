/*
 * Models one shopping-list entry as an observable data class. productName, productIcon and
 * analyticsString are computed once when the item is constructed, from the raw name, icon name and
 * product id. productIdentifier is recomputed on every read, so it follows later changes to
 * noteId. A secondary constructor builds an unbought item from a Product. toString emits a log
 * line with note and noteId passed through toLog.
 */
package com.briratia.hau.food.feature.shoppinglist.repository

import androidx.databinding.BaseObservable
import com.briratia.hau.food.application.core.repository.ProductIcon
import com.briratia.hau.food.application.core.repository.ProductName
import com.briratia.hau.food.core.extensions.emptyUUID
import com.briratia.hau.food.core.extensions.generateTimestamp
import com.briratia.hau.food.core.extensions.toLog
import com.briratia.hau.food.feature.productimages.business.model.toDefaultLowercase
import com.briratia.hau.food.feature.products.ProductIdentifier
import com.briratia.hau.food.feature.products.QuantityUnit
import com.briratia.hau.food.feature.products.getProductIdentifier
import com.briratia.hau.food.feature.products.repository.Product
import com.briratia.hau.food.feature.products.repository.extensions.toUppercaseString
import com.briratia.hau.food.feature.shoppinglist.business.extensions.logId
import java.util.Date
import java.util.UUID

/**
 * noteId defaults to the note passed through toDefaultLowercase and then trimmed. The default is
 * evaluated only once, so reassigning note later leaves noteId unchanged.
 */
data class ShoppingListItem constructor(
    val internalDatabaseName: String,
    var isBought: Boolean,
    val productId: UUID = emptyUUID,
    val listId: UUID,
    var categoryId: UUID? = null,
    val internalDatabaseIconName: String = "",
    val lastModified: Date = Date(),
    var note: String = "",
    val quantity: Double = 0.0,
    val quantityUnit: QuantityUnit = QuantityUnit.EMPTY,
    var index: Long = 0,
    val synonymId: UUID? = null,
    val boughtUserId: UUID? = null,
    val addUserId: UUID? = null,
    var isCategoryEverUpdated: Boolean = false,
    var noteId: String = note.toDefaultLowercase().trim(),
    val addedDate: Double? = generateTimestamp()
) : BaseObservable() {

    val productName: ProductName = when {
        // Only an empty string counts as Unknown; any other name, even whitespace-only, becomes
        // Known.
        internalDatabaseName.isEmpty() -> ProductName.Unknown
        else -> ProductName.Known(internalDatabaseName)
    }
    val productIcon: ProductIcon = when {
        // "own_product" is checked first and marks a custom icon. An empty name or
        // "unknown_product" gives Unknown, and every other value is treated as a managed icon
        // name.
        internalDatabaseIconName == "own_product" -> ProductIcon.Custom
        internalDatabaseIconName.isEmpty() || internalDatabaseIconName == "unknown_product" -> {
            ProductIcon.Unknown
        }
        else -> ProductIcon.Managed(internalDatabaseIconName)
    }

    /**
     * Copies name, id, category, icon and unit from the product, and a null product id becomes
     * emptyUUID. isBought starts false, while quantity, note and index keep their defaults.
     */
    constructor(product: Product, noteId: String, listId: UUID) : this(
        product.name,
        false,
        product.id ?: emptyUUID,
        listId,
        product.categoryId,
        product.icon,
        quantityUnit = product.unit,
        noteId = noteId
    )

    val productIdentifier: ProductIdentifier
        get() = getProductIdentifier(productId, internalDatabaseName, noteId)

    /**
     * A real product id is logged as its uppercase string; an item whose productId is emptyUUID
     * falls back to its raw name.
     */
    val analyticsString: String = when {
        productId != emptyUUID -> productId.toUppercaseString()
        else -> internalDatabaseName
    }

    // Quantity and unit are only logged when a quantity is set
    override fun toString(): String {
        val noteLog = "note=${note.toLog()}, "
        val quantityLog = if (quantity != 0.0) "quantity=$quantity, " else ""
        val unitLog = if (quantity != 0.0) "unit=$quantityUnit, " else ""
        return "SLItem(id=$logId, noteId=${noteId.toLog()}, isBought=$isBought, " + noteLog + quantityLog + unitLog +
            "index=$index, categoryId=$categoryId, synonymId=$synonymId, boughtUserId=$boughtUserId, " +
            "addUserId=$addUserId)"
    }
}
