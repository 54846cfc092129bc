/*
 * Sets shouldAnimateCamerasHeader to false in a copy of the view state, which ends the pending
 * animation that HouseholdNameUpdater otherwise carries forward.
 */
package com.briratia.hau.food.feature.storage.business

import com.briratia.hau.food.feature.storage.view.storage.StorageViewData

internal object CamerasHeaderAnimationFinishedReducer : (StorageViewData) -> StorageViewData {

    override fun invoke(data: StorageViewData) = data.copy(shouldAnimateCamerasHeader = false)
}
