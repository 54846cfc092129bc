/*
 * Immutable snapshot of what the storage item detail screen shows for one stored product: name,
 * icon, note, quantity and unit, dates, location info, compartment auto-removal settings, product
 * image, store tags and subscription teaser flags. As a data class it gets generated equals() and
 * copy(), so a new state can differ from the last in only a few fields.
 */
package com.briratia.hau.food.feature.storage.view.detail

import com.briratia.hau.food.application.core.repository.ProductIcon
import com.briratia.hau.food.application.core.repository.ProductName
import com.briratia.hau.food.feature.freshmag.FreshMagDesign
import com.briratia.hau.food.feature.productimages.business.model.ProductImageDetails
import com.briratia.hau.food.feature.products.QuantityUnit
import com.briratia.hau.food.feature.shoppinglistitemdetail.view.QuantityViewState
import com.briratia.hau.food.feature.storage.view.settings.StorageSettingViewType
import com.briratia.hau.food.feature.tags.model.StoreTagDetails

import org.threeten.bp.OffsetDateTime

import java.util.UUID

/**
 * Notice, expirationDate, boughtUserName, productImage and the freshMag text and link are
 * nullable, while removalDate and boughtDate must always be present; selectedQuickAssignTags
 * refers to tags by UUID rather than holding StoreTagDetails like the two tag lists.
 */
data class StorageItemViewState(
    val productName: ProductName,
    val productIcon: ProductIcon,
    val note: String,
    val quantity: QuantityViewState,
    val unit: QuantityUnit,
    val notice: StorageItemDetailsNotice?,
    val isProgressIndicatorVisible: Boolean,
    val locationInfo: List<UiStorageLocationInfo>,
    val expirationDate: OffsetDateTime?,
    val removalDate: OffsetDateTime,
    val compartmentSettings: List<StorageSettingViewType.LocationAutoRemoval>,
    val isLocationInfoSubscriptionTeaserShown: Boolean,
    val isUnknownExpirationDateSubscriptionTeaserShown: Boolean,
    val isKnownExpirationDateSubscriptionTeaserShown: Boolean,
    val proFeaturesEnabled: Boolean,
    val boughtDate: OffsetDateTime,
    val boughtUserName: String?,
    val productImage: ProductImageDetails?,
    val showAddProductImageError: Boolean,
    val freshMagText: String?,
    val freshMagLink: String?,
    val freshMagDesign: FreshMagDesign,
    val hasExpiration: Boolean,
    val storeTags: List<StoreTagDetails>,
    val storeTagQuickAssign: List<StoreTagDetails>,
    val selectedQuickAssignTags: List<UUID>
)
