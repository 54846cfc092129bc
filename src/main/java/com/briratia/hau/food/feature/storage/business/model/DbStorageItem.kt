/*
 * Plain record for an item placed in a storage compartment and tied to a shopping list. Product,
 * category, name, quantity, unit, note and recommended compartment may each be absent, while the
 * added date and discard timespan are always set.
 */
package com.briratia.hau.food.feature.storage.business.model

import com.briratia.hau.food.feature.products.QuantityUnit
import java.util.UUID

data class DbStorageItem(
	val id: UUID,
	val shoppingListId: UUID,
	val storageCompartmentType: StorageCompartmentType,
	val productId: UUID?,
	val categoryId: UUID?,
	val name: String?,
	val quantity: Double?,
	val unit: QuantityUnit?,
	val note: String?,
	val synonymId: UUID?,
	val addedDate: Double,
	val boughtUserId: UUID?,
	val recommendedCompartment: StorageCompartmentType?,
	val discardTimespan: Int,
)
