/*
 * Models an item held in a storage compartment as two sealed variants: Managed, linked to a
 * product id and optional synonym id, and Custom, carrying an optional category id instead. Both
 * declare the same shared fields through the abstract properties, so callers can read name,
 * quantity, unit or compartment without checking the variant. productIdentifier is where the
 * variants diverge, mapping each to the matching ProductIdentifier kind built with the lowercased
 * note.
 */
package com.briratia.hau.food.feature.storage.repository

import com.briratia.hau.food.application.core.repository.ProductIcon
import com.briratia.hau.food.application.core.repository.ProductName
import com.briratia.hau.food.application.core.utils.ObfuscatedString
import com.briratia.hau.food.feature.productimages.business.model.toDefaultLowercase
import com.briratia.hau.food.feature.products.ProductIdentifier
import com.briratia.hau.food.feature.products.QuantityUnit
import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentType
import com.briratia.hau.food.feature.storage.business.model.StorageItemQuantity
import org.threeten.bp.OffsetDateTime
import java.util.UUID

/**
 * Because the class is sealed, the when in productIdentifier is exhaustive, so a new variant will
 * not compile until it gets a branch there.
 */
sealed class StorageItem {

    abstract val id: StorageItemId

    abstract val shoppingListId: UUID

    abstract val storageCompartmentType: StorageCompartmentType

    abstract val name: ProductName

    abstract val icon: ProductIcon

    /**
     * Nullable, so an item may carry no quantity at all, while unit is always present.
     */
    abstract val quantity: StorageItemQuantity?

    abstract val unit: QuantityUnit

    abstract val note: String

    abstract val addedDate: OffsetDateTime

    abstract val boughtUserId: UUID?

    abstract val recommendedCompartment: StorageCompartmentType?

    abstract val discardTimespan: Int

    data class Managed(
        override val id: StorageItemId,
        override val shoppingListId: UUID,
        override val storageCompartmentType: StorageCompartmentType,
        override val name: ProductName,
        override val icon: ProductIcon,
        override val quantity: StorageItemQuantity?,
        override val unit: QuantityUnit,
        override val note: String,
        override val addedDate: OffsetDateTime,
        override val boughtUserId: UUID?,
        override val recommendedCompartment: StorageCompartmentType?,
        override val discardTimespan: Int,
        val productId: UUID,
        val synonymId: UUID?
    ) : StorageItem()

    data class Custom(
        override val id: StorageItemId,
        override val shoppingListId: UUID,
        override val storageCompartmentType: StorageCompartmentType,
        override val name: ProductName,
        override val icon: ProductIcon,
        override val quantity: StorageItemQuantity?,
        override val unit: QuantityUnit,
        override val note: String,
        override val addedDate: OffsetDateTime,
        override val boughtUserId: UUID?,
        override val recommendedCompartment: StorageCompartmentType?,
        override val discardTimespan: Int,
        val categoryId: UUID?
    ) : StorageItem()

    /**
     * Recomputed on every read. The note is lowercased before wrapping, so notes differing only in
     * case give the same second argument. Custom uses the name text, or "Unknown" when fold takes
     * its first branch.
     */
    val productIdentifier: ProductIdentifier
        get() = when (this) {
            is Managed -> ProductIdentifier.Managed(
                productId,
                ObfuscatedString(note.toDefaultLowercase())
            )

            is Custom -> ProductIdentifier.Custom(
                name.fold({ "Unknown" }) { it.name },
                ObfuscatedString(note.toDefaultLowercase())
            )
        }
}
