/*
 * Hides the availability card by copying the view state with its show flag cleared and all other
 * fields kept.
 */
package com.briratia.hau.food.feature.storage.business

import com.briratia.hau.food.feature.storage.view.storage.StorageViewData

/**
 * Hides the availability card.
 */
internal object DismissAvailabilityCardReducer : (StorageViewData) -> StorageViewData {

    override fun invoke(data: StorageViewData): StorageViewData =
        data.copy(shouldShowAvailabilityCard = false)
}
