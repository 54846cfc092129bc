/*
 * Holds a shopping list's stored hash and an optional newer hash, each with a version, and decides
 * whether a fetch is needed and whether the versions match the local version 5. The versions are
 * valid only when the old version is 5 and the new version is absent or equal to it: old 5 with
 * new null passes, and old 5 with new 4 fails.
 */
package com.briratia.hau.food.feature.shoppinglist.business.model

import com.briratia.hau.food.core.log.Log
import java.util.UUID

class ShoppingListHashData(
    val shoppingListId: UUID,
    val oldHash: String,
    val newHash: String?,
    private val oldHashVersion: Int,
    val newHashVersion: Int?
) {

    /**
     * This is evaluated once at construction; a missing new hash or new version means the list
     * must be fetched.
     */
    val isFetchRequired = newHash == null || newHashVersion == null

    /**
     * The list id and both versions are left out.
     */
    fun hashToString() = "Old hash: $oldHash, new hash: $newHash"

    // The locally supported hash version is 5
    val areHashVersionsValid: Boolean
        get() = (newHashVersion != null && oldHashVersion == newHashVersion ||
                newHashVersion == null) && oldHashVersion == 5

    fun logHashVersionError() {
        Log.w(
            """
                Hash version mismatch.
                Received old hash: $oldHashVersion
                Received new hash: $newHashVersion
                Local: 5
                """
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShoppingListHashData) return false

        if (shoppingListId != other.shoppingListId) return false
        if (oldHash != other.oldHash) return false
        if (newHash != other.newHash) return false
        if (oldHashVersion != other.oldHashVersion) return false
        if (newHashVersion != other.newHashVersion) return false

        return true
    }

    /**
     * Uses the same five fields as equals; a null new version hashes like 0, though equals still
     * tells the two apart.
     */
    override fun hashCode(): Int {
        var result = shoppingListId.hashCode()
        result = 31 * result + oldHash.hashCode()
        result = 31 * result + (newHash?.hashCode() ?: 0)
        result = 31 * result + oldHashVersion
        result = 31 * result + (newHashVersion ?: 0)
        return result
    }

    override fun toString() =
        "ShoppingListHashData(shoppingListId=$shoppingListId, oldHash=$oldHash, newHash=$newHash, " +
                "oldHashVersion=$oldHashVersion, newHashVersion=$newHashVersion)"
}
