/*
 * View state for one storage compartment, holding its item groups and two counts derived from
 * totalStoragePurchaseGroups.
 */
package com.briratia.hau.food.feature.storage.view.storage

import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentType
import com.briratia.hau.food.feature.storage.business.model.StorageConstantProvider

data class StorageViewCompartment(
	val type: StorageCompartmentType,
	val storageItemGroups: List<StorageViewItemGroup>,
	val redactedGroups: List<StorageViewItemGroup>,
	val totalStoragePurchaseGroups: List<StorageViewItemGroup>,
	val isCollapsed: Boolean,
	val numberOfGroupsBeforeRedaction: Int,
	val isCompartmentThresholdReached: Boolean,
	private val storageConstantProvider: StorageConstantProvider
) {
	/**
	 * Sums the item counts of all groups and caps the total at the provider's compartment limit,
	 * recomputing on every read. For example, groups of 3 and 4 items with a limit of 5 give 5.
	 */
	val numberOfCompartmentPurchases
		get() = totalStoragePurchaseGroups.sumOf { it.storageItems.size }
			.coerceAtMost(storageConstantProvider.compartmentLimit)

	// counts distinct product names per group
	val numberOfCompartmentProducts = totalStoragePurchaseGroups.sumOf { group -> group.storageItems.distinctBy { it.productName }.size }
}
