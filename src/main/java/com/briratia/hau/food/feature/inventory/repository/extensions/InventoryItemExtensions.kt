/*
 * Derived properties of an inventory item: an identity string made by joining its fields, flags
 * that classify it by whether it has a product id, and a log id that uses the product id or the
 * logged name.
 */
package com.briratia.hau.food.feature.inventory.repository.extensions

import com.briratia.hau.food.core.extensions.isNullOrEmpty
import com.briratia.hau.food.core.extensions.toLog
import com.briratia.hau.food.feature.inventory.repository.InventoryItem

val InventoryItem.id: String
    get() = internalDatabaseName + productId + noteId + listId + consumptionDays

val InventoryItem.isUnknownManaged: Boolean
    get() = isManaged && internalDatabaseName.isEmpty()

val InventoryItem.isManaged: Boolean
    get() = !productId.isNullOrEmpty()

val InventoryItem.isCustom: Boolean
    get() = !isManaged

val InventoryItem.logId: String
    get() = if (isManaged) productId.toString() else internalDatabaseName.toLog()
