/*
 * Bundles the state a storage screen shows into one value: loading and error flags, the
 * compartment list, selection, dialogs, banners, cameras and pending notices. A nested sealed type
 * carries the outcome of adding items to the shopping list, and one method derives a purchase
 * count from the compartments.
 */
package com.briratia.hau.food.feature.storage.view.storage

import com.briratia.hau.food.application.core.repository.ProductName
import com.briratia.hau.food.feature.banners.business.model.BannerType
import com.briratia.hau.food.feature.camera.repository.CameraDetails
import com.briratia.hau.food.feature.household.model.HouseholdName
import com.briratia.hau.food.feature.shoppinglist.business.undo.ObserveUndoActionsUseCase
import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentType
import com.briratia.hau.food.feature.storage.business.model.StorageSortOrder
import com.briratia.hau.food.feature.storage.repository.StorageItemId
import com.briratia.hau.food.feature.storage.view.StorageChangeNotice
import org.threeten.bp.OffsetDateTime

/**
 * Four properties are var, so they can change on an existing instance without a copy. Because it
 * is a data class, they still count in equals and hashCode, so changing one changes equality.
 */
data class StorageViewData(
    val isProgressIndicatorShown: Boolean,
    val didLoadFail: Boolean,
    val isOfflineNoticeShown: Boolean,
    val isRefreshing: Boolean,
    val isEmptyNoticeShown: Boolean,
    val lastStorageUpdate: OffsetDateTime?,
    val items: List<StorageViewCompartment>,
    val collapsedCompartments: List<StorageCompartmentType>,
    val expandedItemGroups: List<String>,
    val notice: StorageChangeNotice?,
    var sortOrder: StorageSortOrder,
    val proFeaturesEnabled: Boolean,
    val cameras: List<CameraDetails>,
    val addItemToListNotice: AddItemToListNotice?,
    val undoEvent: ObserveUndoActionsUseCase.UndoEvent?,
    val isTotalThresholdReached: Boolean,
    val householdName: HouseholdName,
    val isSmartSortDebugInfoShown: Boolean,
    val inMultiSelectMode: Boolean,
    val selectedItems: Set<StorageItemId>,
    val selectedGroups: Set<String>,
    val showRemoveMultipleItemsDialog: Boolean,
    val showPurchasesThresholdExceededDialog: Boolean,
    val deactivateAddAction: Boolean,
    var hintBanner: BannerType? = null,
    var bannerGroupKey: String? = null,
    var currentSearchTerm: String? = null,
    val isOffline: Boolean,
    val isSetUpStorageShown: Boolean,
    val isCamerasHeaderExpanded: Boolean,
    val showCamerasHeaderView: Boolean,
    val promotionConfiguration: List<StoragePromotionConfiguration>?,
    val shouldAnimateCamerasHeader: Boolean,
    val shouldShowAvailabilityCard: Boolean,
) {
    /**
     * Being sealed, a when over it can be exhaustive across its three cases. Only the
     * single-object case has no product name.
     */
    sealed class AddItemToListNotice {
        object ItemsAreAlreadyOnShoppingList : AddItemToListNotice()
        data class ItemAlreadyOnShoppingList(val name: ProductName) : AddItemToListNotice()
        data class ItemsSuccessfullyAddedToStorageList(val name: ProductName) : AddItemToListNotice()
    }

    /**
     * Adds up storageItems sizes over every purchase group of every compartment. For example,
     * groups holding 2 and 3 items in one compartment and 1 in another give 6. An empty items list
     * gives 0.
     */
    fun getTotalNumberOfStoragePurchases(): Int = this.items.sumOf { it.totalStoragePurchaseGroups.sumOf { purchases -> purchases.storageItems.size } }

}
