package com.briratia.hau.food.feature.storage.business

import com.briratia.hau.food.feature.storage.view.storage.StorageViewData

/**
 * Shows the availability card when the camera onboarding begins.
 */
internal object BeginCameraOnboardingReducer : (StorageViewData) -> StorageViewData {

    /**
     * Applying this when the card is already visible yields an equal copy.
     */
    override fun invoke(data: StorageViewData): StorageViewData =
        data.copy(shouldShowAvailabilityCard = true)
}
