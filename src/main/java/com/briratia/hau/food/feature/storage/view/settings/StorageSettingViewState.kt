/*
 * Bundles what the storage settings screen renders: the row list, an optional change notice, and
 * flags for the progress indicator and the availability card. The nested TappedItem describes
 * which row was tapped and carries the data and mediator its follow-up needs.
 */
package com.briratia.hau.food.feature.storage.view.settings

import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentType
import com.briratia.hau.food.feature.storage.view.StorageChangeNotice
import com.briratia.hau.food.feature.storage.view.profile.StorageProfileQuestionMediator
import com.briratia.hau.food.feature.storage.view.settings.option.StorageSettingsOptionMediator

data class StorageSettingViewState(
    val items: List<StorageSettingViewType>,
    val notice: StorageChangeNotice?,
    val isProgressIndicatorVisible: Boolean,
    val shouldShowAvailabilityCard: Boolean
) {

    sealed class TappedItem {
        data class Location(val compartment: StorageCompartmentType, val mediator: StorageProfileQuestionMediator) : TappedItem()
        /**
         * RemovalTime ties a compartment to its active AutoRemovalTime row, while
         * NoExpirationRemovalTime carries no compartment.
         */
        data class RemovalTime(val compartment: StorageCompartmentType, val activeRemovalTime: StorageSettingViewType.AutoRemovalTime, val mediator: StorageSettingsOptionMediator) : TappedItem()
        data class NoExpirationRemovalTime(
            val activeRemovalTime: StorageSettingViewType.NoExpirationAutoRemovalTime,
            val mediator: StorageSettingsOptionMediator
        ) : TappedItem()

        /**
         * Unlike the other tap kinds, this one carries no data or mediator.
         */
        object StorageOnboarding : TappedItem()
    }
}
