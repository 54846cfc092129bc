/*
 * Builds the flat, ordered lists of view types that drive the storage settings screen and its two
 * removal-time option pickers. getSettingViewTypes appends sections in a fixed order, and that
 * order is the display order; each section is bracketed by a SectionHeader and SectionFooter
 * naming the same SettingSection. The option builders emit a spacer, a header, selectable items, a
 * footer, and finally an ActionBarTitle. Every function builds and returns a fresh list, and no
 * state is shared between calls.
 */
package com.briratia.hau.food.feature.storage.business

import com.briratia.hau.food.feature.camera.repository.CameraDetails
import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentAutoRemoval
import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentType
import com.briratia.hau.food.feature.storage.business.model.StorageNoExpirationAutoRemoval
import com.briratia.hau.food.feature.storage.usecase.ObserveStorageSettingsUseCase
import com.briratia.hau.food.feature.storage.view.settings.StorageSettingViewState
import com.briratia.hau.food.feature.storage.view.settings.StorageSettingViewType
import com.briratia.hau.food.feature.storage.view.settings.option.StorageSettingsOptionViewType

/**
 * The order of the calls below is the order of rows on screen. When featureSmartDishAvailable is
 * false, the camera section is skipped entirely, header and footer included, rather than shown
 * empty.
 */
fun getSettingViewTypes(
    settings: ObserveStorageSettingsUseCase.GetSettingsResult.StorageSettings,
    featureSmartDishAvailable: Boolean
): List<StorageSettingViewType> {
    val list = mutableListOf<StorageSettingViewType>()

    list.add(
        StorageSettingViewType.HouseholdHeader(
            shoppingListName = settings.shoppingList.name
        )
    )

    addLocationSettings(list = list)

    if (featureSmartDishAvailable) {
        addHouseholdCameras(
            list = list,
            cameras = settings.cameras
        )
    }

    addRemovalSettings(
        list = list,
        storageSettings = settings
    )

    addOnboardingSettings(list = list)

    return list
}

/**
 * The camera section always has exactly one HouseholdCamera row carrying the whole camera list. An
 * empty list still produces a header, that row and a footer.
 */
private fun addHouseholdCameras(list: MutableList<StorageSettingViewType>, cameras: List<CameraDetails>) {
    val section = StorageSettingViewType.SettingSection.HouseholdCameras
    list.add(StorageSettingViewType.SectionHeader(section))
    list.add(StorageSettingViewType.HouseholdCamera(cameras))
    list.add(StorageSettingViewType.SectionFooter(section))
}

private fun addLocationSettings(list: MutableList<StorageSettingViewType>) {
    list.add(StorageSettingViewType.SectionHeader(StorageSettingViewType.SettingSection.StorageLocations))
    // Location rows follow StorageCompartmentType declaration order, because values() is used and
    // nothing re-sorts them. Only compartments for which hasStorageQuestion is true get a row.
    list.addAll(StorageCompartmentType.values().filter { type -> type.hasStorageQuestion }.map { question ->
        StorageSettingViewType.Location(question)
    })
    list.add(StorageSettingViewType.SectionFooter(StorageSettingViewType.SettingSection.StorageLocations))
}

private fun addOnboardingSettings(list: MutableList<StorageSettingViewType>) {
    list.add(StorageSettingViewType.StorageOnboarding)
}

private fun addRemovalSettings(
    list: MutableList<StorageSettingViewType>,
    storageSettings: ObserveStorageSettingsUseCase.GetSettingsResult.StorageSettings
) {
    list.add(StorageSettingViewType.SectionHeader(StorageSettingViewType.SettingSection.LocationAutoRemoval))
    // Rows are sorted by the compartment's enum ordinal, so their order does not depend on the
    // order of compartmentSettings. The no-expiration row is concatenated after sorting and so
    // always ends the section. Example: settings for compartments with ordinals 3 and 1 come out
    // as 1, 3, then no-expiration.
    list.addAll(
        storageSettings.compartmentSettings.map { compartmentSettings ->
            StorageSettingViewType.LocationAutoRemoval(
                compartment = compartmentSettings.type,
                removalTime = StorageSettingViewType.AutoRemovalTime(compartmentSettings.removalTime.code)
            )
        }.sortedBy { setting ->
            setting.compartment.ordinal
        } + StorageSettingViewType.NoExpirationAutoRemoval(
            noExpirationAutoRemovalTime = StorageSettingViewType.NoExpirationAutoRemovalTime(storageSettings.noExpirationAutoRemoval.code)
        )
    )
    list.add(StorageSettingViewType.SectionFooter(StorageSettingViewType.SettingSection.LocationAutoRemoval))
}

/**
 * The ActionBarTitle entry is appended after the footer and carries the tapped compartment.
 */
fun getRemovalTimeSettingOptions(item: StorageSettingViewState.TappedItem.RemovalTime): List<StorageSettingsOptionViewType> {
    val list = mutableListOf<StorageSettingsOptionViewType>()
    list.add(StorageSettingsOptionViewType.SectionHeaderSpacer)
    val section = StorageSettingViewType.SettingSection.LocationAutoRemoval
    list.add(StorageSettingsOptionViewType.SectionHeader(section))
    list.addAll(getRemovalTimeOptions(item))
    list.add(StorageSettingsOptionViewType.SectionFooter(section))
    list.add(StorageSettingsOptionViewType.ActionBarTitle(item.compartment))
    return list
}

fun getNoExpirationRemovalTimeSettingOptions(item: StorageSettingViewState.TappedItem.NoExpirationRemovalTime): List<StorageSettingsOptionViewType> {
    val list = mutableListOf<StorageSettingsOptionViewType>()
    list.add(StorageSettingsOptionViewType.SectionHeaderSpacer)
    val section = StorageSettingViewType.SettingSection.LocationAutoRemoval
    list.add(StorageSettingsOptionViewType.SectionHeader(section))
    list.addAll(getNoExpirationRemovalTimeOptions(item))
    list.add(StorageSettingsOptionViewType.SectionFooter(section))
    // This picker has no compartment of its own, so the title is given Default plus a true flag,
    // unlike the compartment picker, which passes only the tapped compartment.
    list.add(StorageSettingsOptionViewType.ActionBarTitle(StorageCompartmentType.Default, true))
    return list
}

/**
 * Produces one item per StorageCompartmentAutoRemoval value except Undefined, in declaration
 * order. An item is selected when its code equals activeRemovalTime.days. If the active value
 * matches no remaining code, for example Undefined's, no item is selected.
 */
private fun getRemovalTimeOptions(item: StorageSettingViewState.TappedItem.RemovalTime): List<StorageSettingsOptionViewType.Item.SelectableItem> {
    val itemList = mutableListOf<StorageSettingsOptionViewType.Item.SelectableItem>()
    StorageCompartmentAutoRemoval.values().filter { removalTime ->
        removalTime != StorageCompartmentAutoRemoval.Undefined
    }.forEach { removalTime ->
        itemList.add(
            StorageSettingsOptionViewType.Item.SelectableItem(
                content = StorageSettingsOptionViewType.SelectableItemContent.RemovalTime(
                    compartment = item.compartment,
                    removalTime = StorageSettingViewType.AutoRemovalTime(removalTime.code)
                ),
                isSelected = removalTime.code == item.activeRemovalTime.days
            )
        )
    }
    return itemList
}

/**
 * Works the same way as getRemovalTimeOptions over StorageNoExpirationAutoRemoval, but selection
 * compares codes directly with activeRemovalTime.code instead of a days value.
 */
private fun getNoExpirationRemovalTimeOptions(item: StorageSettingViewState.TappedItem.NoExpirationRemovalTime): List<StorageSettingsOptionViewType.Item.SelectableItem> {
    val itemList = mutableListOf<StorageSettingsOptionViewType.Item.SelectableItem>()
    StorageNoExpirationAutoRemoval.values().filter { removalTime ->
        removalTime != StorageNoExpirationAutoRemoval.Undefined
    }.forEach { removalTime ->
        itemList.add(
            StorageSettingsOptionViewType.Item.SelectableItem(
                content = StorageSettingsOptionViewType.SelectableItemContent.NoExpirationRemovalTime(
                    noExpirationAutoRemovalTime = StorageSettingViewType.NoExpirationAutoRemovalTime(removalTime.code)

                ),
                isSelected = removalTime.code == item.activeRemovalTime.code
            )
        )
    }
    return itemList
}

/**
 * Default and SupplyCloset are excluded here, so they never get a location row.
 */
private val StorageCompartmentType.hasStorageQuestion
    get(): Boolean = !listOf(StorageCompartmentType.Default, StorageCompartmentType.SupplyCloset).contains(this)
