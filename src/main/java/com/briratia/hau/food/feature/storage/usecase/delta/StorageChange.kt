/*
 * Defines the closed set of storage changes that can be applied to a shopping list's storage, as
 * one sealed class with a data class per kind of change. The base declares a nullable
 * shopping-list id, but every subclass here overrides it with a non-null UUID, so code that holds
 * a concrete change always has a list id. Because the class is sealed, a `when` over a
 * StorageChange can be checked for exhaustiveness, so adding a subclass makes such checks flag
 * every place that must handle it.
 */
package com.briratia.hau.food.feature.storage.usecase.delta

import com.briratia.hau.food.application.core.repository.ProductName
import com.briratia.hau.food.feature.products.QuantityUnit
import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentAutoRemoval
import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentType
import com.briratia.hau.food.feature.storage.business.model.StorageItemQuantity
import com.briratia.hau.food.feature.storage.business.model.StorageNoExpirationAutoRemoval
import com.briratia.hau.food.feature.storage.repository.StorageItemId
import org.threeten.bp.OffsetDateTime
import java.util.UUID

/**
 * A single change to the storage of a shopping list.
 */
sealed class StorageChange(open val shoppingListId: UUID?) {

    /**
     * Carries all the data for a new item. It has no compartment type, while most other item
     * changes do, and its quantity may be null.
     */
    data class CreateStorageItem(
        override val shoppingListId: UUID,
        val storageItemId: StorageItemId,
        val productId: UUID?,
        val productName: ProductName,
        val synonymId: UUID?,
        val addedDate: OffsetDateTime,
        val note: String,
        val quantity: StorageItemQuantity?,
        val unit: QuantityUnit,
        val categoryId: UUID?
    ) : StorageChange(shoppingListId)

    /**
     * The protected constructor keeps outside code from building this with a plain constructor
     * call. Unlike CreateStorageItem, its name is a plain String and its added date is a Double.
     */
    data class AddTestStorageItem protected constructor(
        override val shoppingListId: UUID,
        val storageItemId: StorageItemId,
        val productId: UUID?,
        val productName: String,
        val compartmentType: StorageCompartmentType,
        val addedDate: Double,
        val userId: UUID
    ) : StorageChange(shoppingListId)

    /**
     * Records through StorageChangeSource where the deletion came from, next to the item's
     * compartment.
     */
    data class DeleteStorageItem(
        override val shoppingListId: UUID,
        val storageItemId: StorageItemId,
        val compartmentType: StorageCompartmentType,
        val source: StorageChangeSource
    ) : StorageChange(shoppingListId)

    /**
     * Holds the default and custom dates, both nullable, separately from the hasExpiration flag.
     */
    data class SetStorageItemExpirationDate(
        override val shoppingListId: UUID,
        val compartmentType: StorageCompartmentType,
        val storageItemId: StorageItemId,
        val defaultExpirationDate: OffsetDateTime?,
        val customExpirationDate: OffsetDateTime?,
        val hasExpiration: Boolean
    ) : StorageChange(shoppingListId)

    data class SetStorageItemNote(
        override val shoppingListId: UUID,
        val storageItemId: StorageItemId,
        val compartmentType: StorageCompartmentType,
        val note: String
    ) : StorageChange(shoppingListId)


    /**
     * Quantity is non-null here, unlike in CreateStorageItem.
     */
    data class SetStorageItemQuantityAndUnit(
        override val shoppingListId: UUID,
        val compartmentType: StorageCompartmentType,
        val storageItemId: StorageItemId,
        val quantity: StorageItemQuantity,
        val unit: QuantityUnit
    ) : StorageChange(shoppingListId)

    /**
     * Carries both the compartment the item is in now and the one it moves to.
     */
    data class SetStorageItemCompartment(
        override val shoppingListId: UUID,
        val currentCompartmentType: StorageCompartmentType,
        val newCompartmentType: StorageCompartmentType,
        val storageItemId: StorageItemId
    ) : StorageChange(shoppingListId)

    data class SetCompartmentRemovalConfiguration(
        override val shoppingListId: UUID,
        val compartmentType: StorageCompartmentType,
        val configuration: StorageCompartmentAutoRemoval
    ) : StorageChange(shoppingListId)

    /**
     * Unlike SetCompartmentRemovalConfiguration, this setting names no compartment.
     */
    data class SetNoExpirationRemovalOptionConfiguration(
        override val shoppingListId: UUID,
        val noExpirationConfiguration: StorageNoExpirationAutoRemoval
    ) : StorageChange(shoppingListId)

    data class EnableCompartment(
        override val shoppingListId: UUID,
        val compartmentType: StorageCompartmentType
    ) : StorageChange(shoppingListId)

    data class DisableCompartment(
        override val shoppingListId: UUID,
        val compartmentType: StorageCompartmentType
    ) : StorageChange(shoppingListId)
}
