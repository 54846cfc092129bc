/*
 * Builds the view-data update for the deep-link view. It hides the progress indicator, always
 * shows the set-up-storage prompt, and fills in pro-feature status, cameras, promotion
 * configuration and the smart-sort debug flag.
 */
package com.briratia.hau.food.feature.storage.business

import com.briratia.hau.food.feature.camera.repository.CameraDetails
import com.briratia.hau.food.feature.storage.view.storage.StorageViewData

internal class UpdateViewDataForDeeplinkView(
    private val isProFeaturesEnabled: Boolean,
    private val cameras: List<CameraDetails>,
    private val model: StorageViewModel
) : (StorageViewData) -> StorageViewData {

    /**
     * Items and selection are copied unchanged, while promotion configuration and the debug flag
     * are read from the model each time this runs.
     */
    override fun invoke(data: StorageViewData): StorageViewData = data.copy(
        isProgressIndicatorShown = false,
        proFeaturesEnabled = isProFeaturesEnabled,
        cameras = cameras,
        isSetUpStorageShown = true,
        promotionConfiguration = model.getStorageCameraPromotionConfiguration(),
        isSmartSortDebugInfoShown = model.developmentSettings.showSmartSortDebugInformation

    )

}
