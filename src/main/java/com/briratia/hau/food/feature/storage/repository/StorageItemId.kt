/*
 * Wraps a UUID so storage item ids stay distinct from other UUIDs, with equality and hashing taken
 * from the wrapped value.
 */
package com.briratia.hau.food.feature.storage.repository

import java.util.UUID

/**
 * Typesafe identifier for [StorageItem] items
 */
class StorageItemId(private val id: UUID) {

    val uuidValue get() = id

    val stringValue: String get() = id.toString()

    override fun equals(other: Any?): Boolean {
        // Anything not a StorageItemId, null included, yields null on the right and compares
        // unequal.
        return id == (other as? StorageItemId)?.id
    }

    override fun hashCode() = id.hashCode()

    override fun toString(): String {
        return "StorageItemId(stringValue='$stringValue')"
    }

    companion object

}
