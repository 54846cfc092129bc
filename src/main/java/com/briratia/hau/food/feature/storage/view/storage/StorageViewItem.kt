/*
 * Immutable display model for one stored item, carrying its icon, name, quantity, expiration,
 * bought date, grouping key and flags for adding it to the shopping list.
 */
package com.briratia.hau.food.feature.storage.view.storage

import com.briratia.hau.food.application.core.repository.ProductIcon
import com.briratia.hau.food.application.core.repository.ProductName
import com.briratia.hau.food.feature.products.ProductIdentifier
import com.briratia.hau.food.feature.storage.business.model.StorageItemExpiration
import com.briratia.hau.food.feature.storage.repository.StorageItemId
import org.threeten.bp.OffsetDateTime

/**
 * Equality covers every constructor property, including the private isSelected, so two items that
 * differ only in selection compare unequal.
 */
data class StorageViewItem(
	val id: StorageItemId,
	val icon: ProductIcon,
	val productName: ProductName,
	val productIdentifier: ProductIdentifier,
	val note: String?,
	val quantityAndUnit: QuantityAndUnit?,
	val expiration: StorageItemExpiration,
	val boughtDate: OffsetDateTime,
	val groupingKey: String,
	val smartSortDebugInfo: String?,
	val canBeAddedToShoppingList: Boolean,
	val isAddingToStorageListLocked: Boolean,
	private val isSelected: Boolean,
	val hasProductImage: Boolean
)
