/*
 * Turns a list of option view types into list rows. setData stores the list and requests a
 * rebuild, then buildModels walks it in order and adds at most one row per entry. Selectable
 * entries branch on their content type to pick the row's id and title. Each row's tap listener
 * sends the original entry back through onItemTapped. The held Context is used to resolve titles,
 * footer text and formatted times.
 */
package com.briratia.hau.food.feature.storage.view.settings.option

import android.content.Context
import com.airbnb.epoxy.EpoxyController
import com.briratia.hau.food.feature.storage.view.settings.StorageSettingViewType
import com.briratia.hau.hngry.ListStorageSettingHeaderSectionBindingModel_
import com.briratia.hau.hngry.ListStorageSettingOptionFooterBindingModel_
import com.briratia.hau.hngry.ListStorageSettingOptionHeaderSpacerBindingModel_
import com.briratia.hau.hngry.ListStorageSettingOptionSelectableItemBindingModel_
import com.briratia.hau.hngry.R

class StorageSettingsOptionController(
    private val context: Context,
    private val onItemTapped: (StorageSettingsOptionViewType) -> Unit
) : EpoxyController() {

    /**
     * Replaced as a whole by setData and read only inside buildModels, so its order is the
     * on-screen row order.
     */
    private var items: List<StorageSettingsOptionViewType> = emptyList()

    override fun buildModels() {
        // ActionBarTitle entries add no row here; the fragment reads them separately to set its
        // title.
        items.forEach { item ->
            when (item) {
                is StorageSettingsOptionViewType.SectionHeader -> buildSectionHeader(item)
                StorageSettingsOptionViewType.SectionHeaderSpacer -> buildSectionHeaderSpacer()
                is StorageSettingsOptionViewType.ActionBarTitle -> Unit

                is StorageSettingsOptionViewType.SectionFooter -> buildSectionFooter(item)
                is StorageSettingsOptionViewType.Item.SelectableItem -> {
                    // Both content branches build the same row type and differ only in how the id
                    // and title are derived.
                    when (val content = item.content) {
                        is StorageSettingsOptionViewType.SelectableItemContent.RemovalTime -> buildRemovalTime(
                            item = item,
                            removalTime = content,
                            isSelected = item.isSelected,
                        )
                        is StorageSettingsOptionViewType.SelectableItemContent.NoExpirationRemovalTime -> buildNoExpirationRemovalTime(
                            item = item,
                            removalTime = content,
                            isSelected = item.isSelected,
                        )
                    }
                }
            }
        }
    }

    /**
     * Nothing is shown until this is called. requestModelBuild schedules buildModels, which reads
     * the stored list. An empty list clears all rows, and a later call replaces the previous list
     * entirely.
     */
    fun setData(items: List<StorageSettingsOptionViewType>) {
        this.items = items
        requestModelBuild()
    }

    private fun buildSectionHeader(
        sectionHeader: StorageSettingsOptionViewType.SectionHeader,
    ) = ListStorageSettingHeaderSectionBindingModel_().apply {
        id("header")
        title(sectionHeader.section.getTitle(context))
    }.also(this::add)

    private fun buildSectionHeaderSpacer() = ListStorageSettingOptionHeaderSpacerBindingModel_().apply {
        id("header spacer")
    }.also(this::add)

    private fun buildSectionFooter(item: StorageSettingsOptionViewType.SectionFooter) =
        ListStorageSettingOptionFooterBindingModel_().apply {
            id("footer")
            text(item.section.getFooterText(context))
        }.also(this::add)

    private fun buildRemovalTime(
        item: StorageSettingsOptionViewType.Item.SelectableItem,
        removalTime: StorageSettingsOptionViewType.SelectableItemContent.RemovalTime,
        isSelected: Boolean,
    ) {
        ListStorageSettingOptionSelectableItemBindingModel_().apply {
            // Keyed by compartment id and removal time so the same row keeps its id across rebuilds
            // and a selection change updates it in place. Each pair must appear once, since Epoxy
            // needs distinct ids within a build.
            id("removal time - ${removalTime.compartment.id} - ${removalTime.removalTime.getFormattedTime(context)}")
            isSelected(isSelected)
            title(removalTime.removalTime.getFormattedTime(context))
            // The listener ignores its four arguments and passes back the whole SelectableItem,
            // including the isSelected value bound in this build, not just its content.
            onSelectItemListener { _, _, _, _ ->
                onItemTapped.invoke(item)
            }
        }.also(this::add)
    }

    private fun buildNoExpirationRemovalTime(
        item: StorageSettingsOptionViewType.Item.SelectableItem,
        removalTime: StorageSettingsOptionViewType.SelectableItemContent.NoExpirationRemovalTime,
        isSelected: Boolean,
    ) {
        ListStorageSettingOptionSelectableItemBindingModel_().apply {
            // Keyed by the option's code rather than its formatted text, unlike removal-time rows,
            // whose id embeds the formatted time.
            id("no expiration removal time - ${removalTime.noExpirationAutoRemovalTime.code}")
            isSelected(isSelected)
            title(removalTime.noExpirationAutoRemovalTime.getFormattedTime(context))
            onSelectItemListener { _, _, _, _ ->
                onItemTapped.invoke(item)
            }
        }.also(this::add)
    }

    /**
     * Only LocationAutoRemoval has footer text. Any other section yields an empty string, and the
     * footer row is still added with that empty text.
     */
    private fun StorageSettingViewType.SettingSection.getFooterText(context: Context): String =
        when (this) {
            StorageSettingViewType.SettingSection.LocationAutoRemoval -> context.getString(R.string.storage_settings_removal_days_footer)
            else -> ""
        }
}
