/*
 * Describes why applying synced storage changes failed, with one sealed subtype for each thing
 * that was not found: a compartment configuration, a shopping list, a storage profile or a storage
 * item. Each subtype holds the key that was looked up, and it compares, hashes and prints by that
 * key alone. Because of this, the error lists inside ApplyResult.Failure compare element by
 * element by value. The keys are private, so outside code can tell errors apart only by subtype
 * and by equality, and can see the key only through toString.
 */
package com.briratia.hau.food.feature.storage.business.sync.model

import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentType
import com.briratia.hau.food.feature.storage.repository.StorageItemId
import java.util.UUID

sealed class ApplyError {

    class CompartmentConfigurationDoesNotExist(private val compartmentType: StorageCompartmentType) :
        ApplyError() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The exact-subtype check keeps cases apart, so an error of another ApplyError subtype
            // is never equal to this one.
            if (other !is CompartmentConfigurationDoesNotExist) return false

            if (compartmentType != other.compartmentType) return false

            return true
        }

        override fun hashCode(): Int {
            // Hashes only the key, which matches equals, so equal errors land in the same bucket
            // of a set or map.
            return compartmentType.hashCode()
        }

        override fun toString(): String {
            return "CompartmentConfigurationDoesNotExist(compartmentType=$compartmentType)"
        }
    }

    class ShoppingListDoesNotExist(private val shoppingListId: UUID) : ApplyError() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShoppingListDoesNotExist) return false

            if (shoppingListId != other.shoppingListId) return false

            return true
        }

        override fun hashCode(): Int {
            return shoppingListId.hashCode()
        }

        override fun toString(): String {
            return "ShoppingListDoesNotExist(shoppingListId=$shoppingListId)"
        }
    }

    class StorageProfileDoesNotExist(private val shoppingListId: UUID) : ApplyError() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Because of the subtype check, StorageProfileDoesNotExist and
            // ShoppingListDoesNotExist are never equal, even when both hold the same UUID.
            if (other !is StorageProfileDoesNotExist) return false

            if (shoppingListId != other.shoppingListId) return false

            return true
        }

        override fun hashCode(): Int {
            return shoppingListId.hashCode()
        }

        override fun toString(): String {
            return "StorageProfileDoesNotExist(shoppingListId=$shoppingListId)"
        }
    }

    class StorageItemDoesNotExist(private val storageItemId: StorageItemId) : ApplyError() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StorageItemDoesNotExist) return false

            // StorageItemId equality decides this result, so two errors are equal exactly when
            // their ids are equal under that type's equals.
            if (storageItemId != other.storageItemId) return false

            return true
        }

        override fun hashCode(): Int {
            return storageItemId.hashCode()
        }

        override fun toString(): String {
            return "StorageItemDoesNotExist(storageItemId=$storageItemId)"
        }
    }
}
