/*
 * Models each kind of change to a shopping list's storage as its own immutable value type under
 * one sealed base, so code that handles a delta can match every subtype in an exhaustive when
 * expression. Each variant carries the shoppingListId of the list it applies to. Most variants
 * name their target by compartment type, storage item id or both, and hold the new values beside
 * them. Data classes give structural equality, so two deltas with the same fields compare equal.
 */
package com.briratia.hau.food.feature.storage.business.model

import com.briratia.hau.food.feature.products.ProductIdentifier
import com.briratia.hau.food.feature.products.QuantityUnit
import com.briratia.hau.food.feature.storage.repository.StorageItemId
import java.util.UUID

sealed class StorageDelta {
    /**
     * Declared abstract so each subclass must supply it in its constructor, which lets callers
     * read the list id without knowing the subtype.
     */
    abstract val shoppingListId: UUID

    /**
     * Carries only the list id, with no compartment or item payload.
     */
    data class Clean(
        override val shoppingListId: UUID,
    ) : StorageDelta()

    data class AddCompartment(
        override val shoppingListId: UUID,
        val compartmentType: StorageCompartmentType,
    ) : StorageDelta()

    data class DeleteCompartment(
        override val shoppingListId: UUID,
        val compartmentType: StorageCompartmentType,
    ) : StorageDelta()

    /**
     * Unlike AddStorageItem, this variant has no compartment type and holds product fields
     * directly rather than a ProductIdentifier; productId, categoryId, synonymId and quantity may
     * all be null.
     */
    data class CreateStorageItem(
        override val shoppingListId: UUID,
        val storageItemId: StorageItemId,
        val productId: UUID?,
        val productName: String,
        val categoryId: UUID?,
        val synonymId: UUID?,
        val addedDate: Double,
        val quantity: StorageItemQuantity?,
        val unit: QuantityUnit,
        val note: String,
    ) : StorageDelta()

    /**
     * recommendedCompartment is nullable and separate from compartmentType, so the chosen
     * compartment and a suggested one can differ.
     */
    data class AddStorageItem(
        override val shoppingListId: UUID,
        val storageItemId: StorageItemId,
        val productIdentifier: ProductIdentifier,
        val compartmentType: StorageCompartmentType,
        val addedDate: Double,
        val boughtUserId: UUID?,
        val recommendedCompartment: StorageCompartmentType?,
    ) : StorageDelta()

    data class AddTestStorageItem(
        override val shoppingListId: UUID,
        val storageItemId: StorageItemId,
        val productId: UUID?,
        val productName: String,
        val compartmentType: StorageCompartmentType,
        val addedDate: Double,
        val userId: UUID,
    ) : StorageDelta()

    data class DeleteStorageItem(
        override val shoppingListId: UUID,
        val compartmentType: StorageCompartmentType,
        val storageItemId: StorageItemId,
    ) : StorageDelta()

    /**
     * Carries both the compartment the item is in now and the one it moves to.
     */
    data class SetStorageItemCompartment(
        override val shoppingListId: UUID,
        val currentCompartmentType: StorageCompartmentType,
        val newCompartmentType: StorageCompartmentType,
        val storageItemId: StorageItemId,
    ) : StorageDelta()

    data class SetStorageItemDiscardTimespan(
        override val shoppingListId: UUID,
        val storageItemId: StorageItemId,
        val discardTimespan: Int,
    ) : StorageDelta()

    /**
     * synonymId is non-null here, unlike in CreateStorageItem.
     */
    data class SetStorageItemSynonym(
        override val shoppingListId: UUID,
        val synonymId: UUID,
        val storageItemId: StorageItemId,
    ) :StorageDelta()

    data class SetStorageItemNote(
        override val shoppingListId: UUID,
        val compartmentType: StorageCompartmentType,
        val storageItemId: StorageItemId,
        val note: String,
    ) :StorageDelta()

    /**
     * All three payload fields are nullable, so one delta may carry any mix of them, including
     * none.
     */
    data class SetStorageItemExpirationDate(
        override val shoppingListId: UUID,
        val compartmentType: StorageCompartmentType,
        val storageItemId: StorageItemId,
        val defaultExpirationDate: Double?,
        val customExpirationDate: Double?,
        val hasExpiration: Boolean?,
    ) : StorageDelta()

    /**
     * Quantity is non-null here, while CreateStorageItem allows a null quantity.
     */
    data class SetStorageItemQuantityAndUnit(
        override val shoppingListId: UUID,
        val compartmentType: StorageCompartmentType,
        val storageItemId: StorageItemId,
        val quantity: StorageItemQuantity,
        val unit: QuantityUnit,
    ) : StorageDelta()

    /**
     * Holds a list-wide setting with no compartment, whereas SetCompartmentRemovalConfiguration
     * targets one compartment type.
     */
    data class SetNoExpirationRemovalConfiguration(
        override val shoppingListId: UUID,
        val configuration: StorageNoExpirationAutoRemoval,
    ) : StorageDelta()

    data class SetCompartmentRemovalConfiguration(
        override val shoppingListId: UUID,
        val compartmentType: StorageCompartmentType,
        val configuration: StorageCompartmentAutoRemoval,
    ) : StorageDelta()
}
