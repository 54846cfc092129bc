/*
 * Applies newly observed storage details to the view data in one step. It first stores the full,
 * unfiltered compartment list on the model, then builds the displayed list by filtering those
 * compartments with the current search term. The empty notice, undo event, camera list, threshold
 * and pro flags come from the constructor arguments, and preferences and development settings come
 * from the model.
 */
package com.briratia.hau.food.feature.storage.business

import com.briratia.hau.food.application.featureflag.Feature
import com.briratia.hau.food.feature.storage.usecase.ObserveStorageDetailsUseCase
import com.briratia.hau.food.feature.storage.view.storage.StorageViewCompartment
import com.briratia.hau.food.feature.storage.view.storage.StorageViewData
import java.util.UUID

internal class UpdateViewDataWithDetails(
    private val details: ObserveStorageDetailsUseCase.StorageDetailsResult.Details,
    private val model: StorageViewModel,
    private val viewCompartments: List<StorageViewCompartment>,
    private val shoppingListId: UUID,
    private val isProFeaturesEnabled: Boolean,
    private val isTotalThresholdReached: Boolean
) : (StorageViewData) -> StorageViewData {

    override fun invoke(data: StorageViewData): StorageViewData {
        // Cameras from the details are used only when the Camera feature is enabled; otherwise the
        // view gets an empty list.
        val cameras = if (model.runtimeBehavior.isFeatureEnabled(Feature.Camera)) details.cameras else emptyList()
        // This writes to the model on every invocation, before the filtered list is computed from
        // the same compartments.
        model.fullStorageList = viewCompartments

        return data.copy(
            items = model.getFilteredStorageList(viewCompartments, model.viewData.value?.currentSearchTerm),
            lastStorageUpdate = model.storagePreferences.getLastStorageUpdate(shoppingListId),
            isEmptyNoticeShown = details.compartments.all { compartment -> compartment.items.isEmpty() },
            undoEvent = details.undoEvent,
            isProgressIndicatorShown = false,
            proFeaturesEnabled = isProFeaturesEnabled,
            cameras = cameras,
            isTotalThresholdReached = isTotalThresholdReached,
            isSmartSortDebugInfoShown = model.developmentSettings.showSmartSortDebugInformation,
            promotionConfiguration = model.getStorageCameraPromotionConfiguration()

        )
    }

}
