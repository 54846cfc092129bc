/*
 * Sealed set of row and header types for a storage settings option list. Rows are an action bar
 * title per compartment, section headers and footers, a header spacer, and selectable items. Each
 * selectable item pairs its content with a selected flag.
 */
package com.briratia.hau.food.feature.storage.view.settings.option

import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentType
import com.briratia.hau.food.feature.storage.view.settings.StorageSettingViewType.AutoRemovalTime
import com.briratia.hau.food.feature.storage.view.settings.StorageSettingViewType.NoExpirationAutoRemovalTime
import com.briratia.hau.food.feature.storage.view.settings.StorageSettingViewType.SettingSection

sealed class StorageSettingsOptionViewType {
    data class ActionBarTitle(val compartment: StorageCompartmentType, val isNoExpiration: Boolean = false) :
        StorageSettingsOptionViewType()

    data class SectionHeader(val section: SettingSection) : StorageSettingsOptionViewType()

    data class SectionFooter(val section: SettingSection) : StorageSettingsOptionViewType()

    object SectionHeaderSpacer : StorageSettingsOptionViewType()

    /**
     * Item is not itself a StorageSettingsOptionViewType; it only groups SelectableItem, which is
     * the actual subtype.
     */
    object Item {
        data class SelectableItem(val content: SelectableItemContent, val isSelected: Boolean) :
            StorageSettingsOptionViewType()
    }

    /**
     * RemovalTime ties an auto-removal time to a compartment, while NoExpirationRemovalTime
     * carries no compartment.
     */
    sealed class SelectableItemContent {

        data class RemovalTime(
            val compartment: StorageCompartmentType,
            val removalTime: AutoRemovalTime,
        ) : SelectableItemContent()

        data class NoExpirationRemovalTime(
            val noExpirationAutoRemovalTime: NoExpirationAutoRemovalTime,
        ) : SelectableItemContent()
    }
}
