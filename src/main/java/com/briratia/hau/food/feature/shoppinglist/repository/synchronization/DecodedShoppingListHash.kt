/*
 * Holds a decoded hash so that two hashes are equal when their bytes match, not when they are the
 * same array object.
 */
package com.briratia.hau.food.feature.shoppinglist.repository.synchronization

import com.briratia.hau.food.core.extensions.decodeBase64

/**
 * Holds a decoded shopping list hash.
 */
class DecodedShoppingListHash private constructor(val value: ByteArray) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null or a value of another type gives false.
        val otherValue = (other as? DecodedShoppingListHash)?.value ?: return false
        return value.contentEquals(otherValue)
    }

    /**
     * Uses the bytes' content, so the hash stays in line with equals.
     */
    override fun hashCode(): Int = value.contentHashCode()

    companion object {
        /**
         * Decode the given base64 encoded [hash].
         */
        fun of(hash: String): DecodedShoppingListHash = DecodedShoppingListHash(value = hash.decodeBase64())
    }
}
