/*
 * Turns a flat list of StorageSettingViewType items into Epoxy models for the storage settings
 * screen. setData stores the list and asks Epoxy for a rebuild, and Epoxy then calls buildModels.
 * buildModels sends each item by subtype to a builder that configures a binding model, gives it an
 * id and adds it. Models appear in the same order as the items, and one HouseholdCamera item
 * becomes a row per camera plus an optional add button. Taps go back through the constructor
 * callbacks: settings rows and onboarding use onItemTapped, camera rows and the add button use
 * onCameraTapped, and the household name uses onHouseholdNameTapped.
 */
package com.briratia.hau.food.feature.storage.view.settings

import android.content.Context
import android.text.SpannableString
import android.view.View
import androidx.annotation.ColorInt
import com.airbnb.epoxy.EpoxyController
import com.briratia.hau.food.core.color.ColorUtils
import com.briratia.hau.food.core.extensions.applyActionSpan
import com.briratia.hau.food.feature.camera.business.model.CameraChargingState
import com.briratia.hau.food.feature.camera.view.details.TextPulsingAnimation
import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentType
import com.briratia.hau.food.feature.storage.view.autoRemovalTitle
import com.briratia.hau.hngry.ListAddCameraButtonBindingModel_
import com.briratia.hau.hngry.ListStorageSettingButtonBindingModel_
import com.briratia.hau.hngry.ListStorageSettingFooterSectionBindingModel_
import com.briratia.hau.hngry.ListStorageSettingHeaderHouseholdBindingModel_
import com.briratia.hau.hngry.ListStorageSettingHeaderSectionBindingModel_
import com.briratia.hau.hngry.ListStorageSettingItemBindingModel_
import com.briratia.hau.hngry.ListStorageSettingsCameraBindingModel_
import com.briratia.hau.hngry.R

class StorageSettingsController(
    private val context: Context,
    private val onItemTapped: (StorageSettingViewType) -> Unit,
    private val onCameraTapped: (CameraTapAction) -> Unit,
    private val onHouseholdNameTapped: () -> Unit
) : EpoxyController() {
    /**
     * Only setData writes this list and only buildModels reads it, so changing it any other way
     * would not rebuild the models.
     */
    private var items: List<StorageSettingViewType> = emptyList()

    override fun buildModels() {
        items.forEach { item ->
            when (item) {
                is StorageSettingViewType.HouseholdHeader -> buildHouseholdHeaderModel(item)
                is StorageSettingViewType.SectionHeader -> buildSectionHeaderModel(item)
                is StorageSettingViewType.SectionFooter -> buildSectionFooterModel(item)
                is StorageSettingViewType.Location -> buildLocationItemModel(item)
                is StorageSettingViewType.LocationAutoRemoval -> buildAutoRemovalItemModel(item)
                is StorageSettingViewType.NoExpirationAutoRemoval -> buildNoExpirationRemovalItemModel(
                    item
                )
                is StorageSettingViewType.HouseholdCamera -> buildHouseholdCameraItemModel(item)
                // This case carries no data, so its builder takes no argument and passes the same
                // constant back on tap.
                StorageSettingViewType.StorageOnboarding -> buildStorageOnboardingModel()
            }
        }
    }

    private fun buildHouseholdHeaderModel(item: StorageSettingViewType.HouseholdHeader) {
        ListStorageSettingHeaderHouseholdBindingModel_()
            .id("household header")
            .apply {
                val shoppingListName = item.shoppingListName
                // The shopping list name is put into the header format string, so the full text
                // contains the name as a substring.
                val fullText = context.getString(
                    R.string.storage_settings_header_title,
                    shoppingListName
                )

                val spannableString = SpannableString(fullText)
                // The name, the colour resolved from primary01 and the tap callback go to
                // applyActionSpan, which works on the span text and not on a separate view.
                applyActionSpan(
                    shoppingListName,
                    spannableString,
                    ColorUtils.getColor(context, R.attr.primary01),
                    onHouseholdNameTapped
                )
                // The SpannableString is passed as it is rather than as a plain string, so
                // whatever applyActionSpan set on it reaches the view.
                householdName(spannableString)
            }
            .also { add(it) }
    }

    private fun buildSectionHeaderModel(item: StorageSettingViewType.SectionHeader) {
        ListStorageSettingHeaderSectionBindingModel_()
            .id("section header - ${item.section.name}")
            .title(item.section.getTitle(context))
            .also { add(it) }
    }

    private fun buildSectionFooterModel(item: StorageSettingViewType.SectionFooter) {
        ListStorageSettingFooterSectionBindingModel_()
            .id("section footer - ${item.section.name}")
            .lightBarHeight(item.section.getLightBarHeight())
            .also { add(it) }
    }

    private fun buildLocationItemModel(item: StorageSettingViewType.Location) {
        ListStorageSettingItemBindingModel_()
            .id("location - ${item.compartment.id}")
            .title(item.compartment.questionTitle(context))
            .isSubTitleVisible(false)
            .onSelectItemListener { _, _, _, _ -> onItemTapped.invoke(item) }
            .also { add(it) }
    }

    private fun buildAutoRemovalItemModel(item: StorageSettingViewType.LocationAutoRemoval) {
        ListStorageSettingItemBindingModel_()
            .id("removal - ${item.compartment.id}")
            .title(item.compartment.autoRemovalTitle(context))
            .subTitle(item.removalTime.getFormattedTime(context))
            .isSubTitleVisible(true)
            .onSelectItemListener { _, _, _, _ -> onItemTapped.invoke(item) }
            .also { add(it) }
    }

    private fun buildNoExpirationRemovalItemModel(item: StorageSettingViewType.NoExpirationAutoRemoval) {
        // The id is fixed, so each build may contain only one no-expiration row, because Epoxy
        // expects model ids to be unique.
        ListStorageSettingItemBindingModel_()
            .id("removal - no expiration")
            .title(context.getString(R.string.storage_settings_removal_no_expiration))
            .subTitle(item.noExpirationAutoRemovalTime.getFormattedTime(context))
            .isSubTitleVisible(true)
            .onSelectItemListener { _, _, _, _ -> onItemTapped.invoke(item) }
            .also { add(it) }
    }

    private fun buildHouseholdCameraItemModel(
        item: StorageSettingViewType.HouseholdCamera
    ) {
        item.cameras.forEach { camera ->
            ListStorageSettingsCameraBindingModel_()
                .id("camera - ${camera.id.stringValue}")
                .camera(camera)
                .apply {
                    val batteryLevel = camera.batteryLevel
                    val chargingState = camera.chargingState
                    // If firmware is null, the camera is treated as not updating.
                    val isUpdating = camera.firmware?.isCameraUpdating ?: false

                    // Updating takes priority over charging, and charging over the plain battery
                    // text. For example, an updating camera shows the updating text even while
                    // charging.
                    batteryLevel(getCameraBatteryLevelText(batteryLevel, chargingState, isUpdating))
                    batteryLevelTextColor(
                        getCameraBatteryLevelColor(
                            batteryLevel,
                            camera.chargingState.isCharging(),
                            isUpdating
                        )
                    )
                    // The id comes from the bound model's camera, which is the camera set on this
                    // model above.
                    clickListener { model, _, _, _ ->
                        onCameraTapped.invoke(CameraTapAction.CameraDetail(model.camera().id))
                    }
                    // This runs on every bind and starts a pulse on the camera_info view only
                    // while the captured camera's firmware reports that it is updating.
                    onBind { _, viewHolder, _ ->
                        if (camera.firmware?.isCameraUpdating == true) {
                            val view = viewHolder.dataBinding.root
                                .findViewById<View>(R.id.camera_info)
                            TextPulsingAnimation(view).start()
                        }
                    }
                }
                .also { add(it) }
        }
        // The add button appears only below ten cameras. With 9 cameras the section shows 9 rows
        // plus the button, and with 10 or more it shows no button.
        if (item.cameras.size < 10) {
            ListAddCameraButtonBindingModel_()
                .id("camera - add")
                .clickListener { _, _, _, _ ->
                    onCameraTapped.invoke(CameraTapAction.AddCamera)
                }
                .also { add(it) }
        }
    }

    private fun buildStorageOnboardingModel() {
        ListStorageSettingButtonBindingModel_()
            .id("show onboarding")
            .title(context.getString(R.string.storage_settings_show_intro))
            .clickListener { _, _, _, _ ->
                onItemTapped.invoke(StorageSettingViewType.StorageOnboarding)
            }
            .also { add(it) }
    }

    /**
     * StorageLocations and HouseholdCameras get the big light-bar height and LocationAutoRemoval
     * gets the small one. getDimensionPixelSize turns the dimension into whole pixels.
     */
    private fun StorageSettingViewType.SettingSection.getLightBarHeight(): Int {
        return context.resources.getDimensionPixelSize(
            when (this) {
                StorageSettingViewType.SettingSection.StorageLocations,
                StorageSettingViewType.SettingSection.HouseholdCameras -> {
                    R.dimen.storage_settings_footer_section_light_height_big
                }
                StorageSettingViewType.SettingSection.LocationAutoRemoval -> {
                    R.dimen.storage_settings_footer_section_light_height_small
                }
            }
        )
    }

    fun StorageCompartmentType.questionTitle(context: Context): String {
        return when (this) {
            StorageCompartmentType.Fridge ->
                context.getString(R.string.storage_settings_compartment_fridge)
            StorageCompartmentType.Pantry ->
                context.getString(R.string.storage_settings_compartment_dry_stock)
            StorageCompartmentType.ZeroDegree ->
                context.getString(R.string.storage_settings_compartment_zero_degree)
            StorageCompartmentType.Freezer ->
                context.getString(R.string.storage_settings_compartment_freezer)
            // SupplyCloset and Default have no question title and resolve to an empty string.
            StorageCompartmentType.SupplyCloset,
            StorageCompartmentType.Default -> ""
        }
    }

    private fun getCameraBatteryLevelText(
        batteryLevel: Int?,
        state: CameraChargingState,
        isUpdating: Boolean
    ) = when {
        isUpdating -> context.getString(R.string.camera_detail_software_version_updating)
        // The possibly null battery level is passed unchanged as the format argument of the chosen
        // string.
        state == CameraChargingState.CHARGING -> context.getString(R.string.camera_detail_battery_charging, batteryLevel)
        else -> context.getString(R.string.shopping_lists_detail_camera_battery, batteryLevel)
    }

    @ColorInt
    private fun getCameraBatteryLevelColor(
        batteryLevel: Int,
        isCharging: Boolean,
        isUpdating: Boolean
    ): Int {
        // Charging or updating beats the level check. Otherwise a level of 5 or more uses
        // secondary03 and anything below uses signalRed03. For example, 4 while not charging gives
        // red, and 4 while charging gives the charging colour.
        val color = when {
            isCharging || isUpdating -> R.attr.cameraBatteryCharging
            (batteryLevel >= 5) -> R.attr.secondary03
            else -> R.attr.signalRed03
        }
        // The theme attribute id, not a colour, goes to ColorUtils.getColor, which turns it into
        // the colour int returned here.
        return ColorUtils.getColor(context, color)
    }

    /**
     * This replaces the whole list rather than merging it. requestModelBuild makes Epoxy run
     * buildModels again, and the ids let it work out which rows changed.
     */
    fun setData(items: List<StorageSettingViewType>) {
        this.items = items
        requestModelBuild()
    }
}
