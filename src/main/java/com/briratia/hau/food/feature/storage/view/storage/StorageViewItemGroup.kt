/*
 * Holds the display data for one group of storage items, with the group's first-item expiration
 * and bought date alongside its items; the private isSelected and hasProductImage still take part
 * in equals, hashCode and copy.
 */
package com.briratia.hau.food.feature.storage.view.storage

import com.briratia.hau.food.application.core.repository.ProductIcon
import com.briratia.hau.food.application.core.repository.ProductName
import com.briratia.hau.food.feature.storage.business.model.StorageItemExpiration
import org.threeten.bp.OffsetDateTime

data class StorageViewItemGroup(
    val groupKey: String,
    val icon: ProductIcon,
    val productName: ProductName,
    val note: String?,
    val firstItemExpiration: StorageItemExpiration,
    val firstItemBoughtDate: OffsetDateTime,
    val isCollapsed: Boolean,
    val storageItems: List<StorageViewItem>,
    private val isSelected: Boolean,
    private val hasProductImage: Boolean,
)
