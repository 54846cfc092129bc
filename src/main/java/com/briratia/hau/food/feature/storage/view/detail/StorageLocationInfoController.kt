/*
 * Turns a list of UiStorageLocationInfo into one Epoxy row per storage compartment. setData stores
 * the list, registers a one-shot listener and asks for a rebuild, and buildModels then reads that
 * stored list. For each row, a color style is picked from the active flag and the expiration kind,
 * and an icon and title from the compartment type. FormattedDuration turns durations into a number
 * and plural labels. Tapping a row reports its compartment type through onSelectCompartment, and
 * an onBind hook builds the row's spoken description.
 */
package com.briratia.hau.food.feature.storage.view.detail

import android.content.Context
import android.view.View
import androidx.annotation.PluralsRes
import com.airbnb.epoxy.DiffResult
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.OnModelBuildFinishedListener
import com.briratia.hau.food.feature.storage.business.model.ExpirationDuration
import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentType
import com.briratia.hau.food.feature.storage.business.model.StorageItemExpiration
import com.briratia.hau.hngry.ListStorageLocationInfoBindingModel_
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.listStorageLocationInfo
import kotlin.math.abs

internal class StorageLocationInfoController(
    private val context: Context,
    private val onSelectCompartment: (StorageCompartmentType) -> Unit
) : EpoxyController() {

    /**
     * Replaced as a whole by setData and read only inside buildModels; an empty list builds no
     * rows.
     */
    private var items: List<UiStorageLocationInfo> = emptyList()

    /**
     * Inactive rows are checked first: inactive Unknown and NoExpiration get their own styles, and
     * every other inactive row falls to Default, so an inactive Expired row shows Default. Active
     * rows are styled by expiration kind, so an active Expired row gets Expired. An active row
     * whose expiration is none of the listed kinds reaches the throwing branch.
     */
    private fun getColors(info: UiStorageLocationInfo): StorageLocationInfoStyle {
        return when {
            info.remainingExpiration is StorageItemExpiration.Unknown && !info.isActive -> {
                StorageLocationInfoStyle.UnknownExpiration(context)
            }
            info.remainingExpiration is StorageItemExpiration.NoExpiration && !info.isActive -> {
                StorageLocationInfoStyle.NoExpiration(context)
            }
            !info.isActive -> {
                StorageLocationInfoStyle.Default(context)
            }

            info.remainingExpiration is StorageItemExpiration.Expired -> {
                StorageLocationInfoStyle.Expired(context)
            }
            info.remainingExpiration is StorageItemExpiration.ExpiringSoon -> {
                StorageLocationInfoStyle.ExpiringSoon(context)
            }
            info.remainingExpiration is StorageItemExpiration.NotExpired -> {
                StorageLocationInfoStyle.Fresh(context)
            }
            info.remainingExpiration is StorageItemExpiration.NoExpiration -> {
                StorageLocationInfoStyle.NoExpirationSelected(context)
            }
            info.remainingExpiration is StorageItemExpiration.Unknown -> {
                StorageLocationInfoStyle.UnknownExpirationSelected(context)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Default has no drawable, so iconRes receives null for that row.
     */
    private fun getIcon(info: UiStorageLocationInfo): Int? {
        return when (info.compartmentType) {
            StorageCompartmentType.Fridge -> R.drawable.ic_storage_location_fridge
            StorageCompartmentType.ZeroDegree -> R.drawable.ic_storage_location_zero_degree
            StorageCompartmentType.Freezer -> R.drawable.ic_storage_location_freezer
            StorageCompartmentType.Pantry -> R.drawable.ic_storage_location_pantry
            StorageCompartmentType.SupplyCloset -> R.drawable.ic_storage_location_supply_closet
            StorageCompartmentType.Default -> null
        }
    }

    /**
     * Returns null for None; whether the badge shows at all is decided separately by
     * hngryBadgeVisible in buildModels.
     */
    private fun getIcon(badge: UiStorageLocationInfo.HngryBadge): Int? {
        return when (badge) {
            UiStorageLocationInfo.HngryBadge.None -> null
            UiStorageLocationInfo.HngryBadge.Plain -> R.drawable.ic_hngry_badge
            UiStorageLocationInfo.HngryBadge.Decorated -> R.drawable.ic_hngry_badge_starburst
        }
    }

    /**
     * Default maps to the undefined-compartment label rather than to an empty title.
     */
    private fun title(type: StorageCompartmentType, context: Context): String {
        return when (type) {
            StorageCompartmentType.Fridge -> context.getString(R.string.storage_detail_location_compartment_fridge)

            StorageCompartmentType.ZeroDegree -> context.getString(R.string.storage_detail_location_compartment_zero_degree)

            StorageCompartmentType.Freezer -> context.getString(R.string.storage_detail_location_compartment_freezer)

            StorageCompartmentType.Pantry -> context.getString(R.string.storage_detail_location_compartment_pantry)

            StorageCompartmentType.SupplyCloset -> context.getString(R.string.storage_detail_location_compartment_supply_closet)

            StorageCompartmentType.Default -> context.getString(R.string.storage_detail_location_compartment_undefined)
        }
    }

    override fun buildModels() {
        items.forEach { info ->
            listStorageLocationInfo {
                val style = getColors(info)
                val duration = FormattedDuration.of(info.remainingExpiration.remainingDuration)
                // Counts both the inactive and the active unknown styles, so the flag does not
                // depend on selection; the no-expiration flag below works the same way.
                val isUnknownMode = style is StorageLocationInfoStyle.UnknownExpiration || style is StorageLocationInfoStyle.UnknownExpirationSelected
                val isNoExpirationMode = style is StorageLocationInfoStyle.NoExpiration || style is StorageLocationInfoStyle.NoExpirationSelected

                // Epoxy diffs rows by this id, so a row keeps its identity across rebuilds while
                // its compartment type stays the same.
                id(info.compartmentType.id)
                name(title(info.compartmentType, context))
                iconRes(getIcon(info))
                duration(duration.time.toString())
                durationLabel(duration.remainingTime(context))
                // Null when maxDuration is null; otherwise the total uses its own month-or-day
                // choice, independent of the remaining duration.
                expiration(info.maxDuration?.let { FormattedDuration.of(it).totalTime(context) })
                noExpirationMode(isNoExpirationMode)
                isUnknownMode(isUnknownMode)
                isSelected(info.isActive)
                // The indicator is shown only on an active row whose own flag also asks for it.
                isSelectionIndicatorShown(info.isActive && info.isSelectionIndicatorShown)
                isLocked(info.isLocked)
                colors(style)
                hngryBadge(getIcon(info.hngryBadge))
                // In no-expiration mode the badge stays hidden even when a badge type is set.
                hngryBadgeVisible(info.hngryBadge != UiStorageLocationInfo.HngryBadge.None && !isNoExpirationMode)
                // Captures this row's info, so the callback always reports the compartment type
                // the row was built from.
                onSelectedListener { _, _, _, _ -> onSelectCompartment(info.compartmentType) }
                // Builds the accessibility description of the whole compartment card
                onBind { _, holder, _ ->
                    val nameText = title(info.compartmentType, context)
                    val expirationUnknown = style is StorageLocationInfoStyle.UnknownExpiration || style is StorageLocationInfoStyle.UnknownExpirationSelected
                    val expirationUnknownText = context.getString(R.string.storage_detail_location_info_unknown_expiration)
                    val expirationNoneText = context.getString(R.string.storage_detail_location_info_no_expiration)
                    val durationText = duration.time
                    val durationLabelText = duration.remainingTime(context)
                    // Falls back to an empty string when there is no maxDuration.
                    val expirationText = info.maxDuration?.let { FormattedDuration.of(it).totalTime(context) } ?: ""
                    val expirationBadgeText = context.getString(R.string.storage_detail_location_info_badge_accessibility_label)
                    val selectedText = context.getString(R.string.storage_detail_location_selected_accessibility)
                    val lockedText = context.getString(R.string.xtra_hngry_locked_feature_accessibility_value)

                    val baseLabel = "$nameText,"
                    // Unknown takes precedence over no-expiration. Otherwise the label reads name,
                    // number, remaining label, total, then the badge label. For example, with A,
                    // 3, B, C and D for those parts it becomes "A,3, B, C. D."
                    val mainLabel = baseLabel + if (expirationUnknown) expirationUnknownText else if (isNoExpirationMode) expirationNoneText else "$durationText, $durationLabelText, $expirationText. $expirationBadgeText."
                    // A locked row gets the locked text appended with a trailing comma and space,
                    // and the selected text follows it on active rows.
                    val lockedLabel = if (info.isLocked) "$mainLabel, $lockedText, " else mainLabel
                    val selectedLabel = if (info.isActive) "$lockedLabel$selectedText" else lockedLabel
                    // The description is set on the contentContainer child, not on the binding
                    // root itself.
                    holder.dataBinding.root.findViewById<View>(R.id.contentContainer).contentDescription = selectedLabel
                }
            }
        }
    }

    fun setData(items: List<UiStorageLocationInfo>, onDataSet: (List<UiStorageLocationInfo>) -> Unit) {
        this.items = items
        // Registered before requestModelBuild so the callback fires once this build completes,
        // passing the list just set; it then removes itself, so later builds don't call it again.
        addModelBuildListener(object : OnModelBuildFinishedListener {
            override fun onModelBuildFinished(result: DiffResult) {
                removeModelBuildListener(this)
                onDataSet(items)
            }
        })
        requestModelBuild()
    }

    /**
     * Pairs one number with two plural resources, one for the remaining-time label and one for the
     * total-time text.
     */
    private class FormattedDuration(
        val time: Int,
        @PluralsRes private val labelRemainingTime: Int,
        @PluralsRes private val labelTotalTime: Int
    ) {

        companion object {

            /**
             * Uses months when their absolute value is at least 1, so negative (past) durations
             * are handled too. For example, months 1.4 gives monthsRounded with month plurals,
             * while months -0.5 falls to days with day plurals.
             */
            fun of(duration: ExpirationDuration) =
                when {
                    abs(duration.months) >= 1.0 -> FormattedDuration(
                        duration.monthsRounded,
                        R.plurals.storage_detail_location_info_remaining_months,
                        R.plurals.datetime_formatted_months
                    )
                    else -> FormattedDuration(
                        duration.days,
                        R.plurals.storage_detail_location_info_remaining_days,
                        R.plurals.datetime_formatted_days
                    )
                }
        }

        /**
         * time only selects the plural form here; no format argument is passed.
         */
        fun remainingTime(context: Context): String = context.resources.getQuantityString(labelRemainingTime, time)

        /**
         * time both selects the plural form and fills the format argument, so the number appears
         * in the text.
         */
        fun totalTime(context: Context): String = context.resources.getQuantityString(labelTotalTime, time, time)
    }
}
