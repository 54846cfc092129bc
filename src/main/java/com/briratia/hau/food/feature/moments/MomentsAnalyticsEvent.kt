/*
 * Defines the analytics events for shopping list and storage moments, each with an identifier and
 * a parameter map built when the event is created. Most events add one threshold parameter to the
 * common parameters. The common parameters hold a numeric-string flag for each non-notification
 * GetToKnowSelection, plus the sign-up and current timestamps in epoch microseconds. The
 * preferences come from Koin through a lazy delegate, so Koin must be started before any event's
 * parameters are built.
 */
package com.briratia.hau.food.feature.moments

import com.briratia.hau.food.core.analytics.AnalyticsEvent
import com.briratia.hau.food.feature.gettoknow.model.GetToKnowSelection
import com.briratia.hau.food.feature.gettoknow.model.isNotificationSelectionType
import com.briratia.hau.food.feature.gettoknow.preferences.GetToKnowPreferences
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.OffsetDateTime
import java.util.concurrent.TimeUnit

sealed class MomentsAnalyticsEvent : AnalyticsEvent(), KoinComponent {

    /**
     * Resolved from Koin on first access, which happens while a subclass builds its parameters.
     */
    private val getToKnowPreferences: GetToKnowPreferences by inject()

    /**
     * The threshold is part of the data class equality, so two setup events with different
     * thresholds are not equal.
     */
    data class ShoppingListSetup(private val threshold: Int) : MomentsAnalyticsEvent() {
        override val identifier: String = "achieve_sl_moment_setup"
        override val parameters: Map<String, String> = mapOf(
            "added_products_threshold" to threshold.toString()
        ) + getCommonParameters()
    }

    data class ShoppingListHabit(private val threshold: Int) : MomentsAnalyticsEvent() {
        override val identifier: String = "achieve_sl_moment_habit"
        override val parameters: Map<String, String> = mapOf(
            "shopping_days_threshold" to threshold.toString()
        ) + getCommonParameters()
    }

    data class ShoppingListAha(private val threshold: Int) : MomentsAnalyticsEvent() {
        override val identifier: String = "achieve_sl_moment_aha"
        override val parameters: Map<String, String> = mapOf(
            "bought_products_threshold" to threshold.toString()
        ) + getCommonParameters()
    }

    /**
     * StorageSetup is a singleton, so its map, including moment_timestamp, is built once, when the
     * object is first accessed.
     */
    object StorageSetup : MomentsAnalyticsEvent() {
        override val identifier: String = "achieve_storage_moment_setup"
        override val parameters: Map<String, String> = getCommonParameters()
    }

    data class StorageHabit(private val threshold: Int) : MomentsAnalyticsEvent() {
        override val identifier: String = "achieve_storage_moment_habit"
        override val parameters: Map<String, String> = mapOf(
            "detail_pages_threshold" to threshold.toString()
        ) + getCommonParameters()
    }

    data class StorageAha(private val threshold: Int) : MomentsAnalyticsEvent() {
        override val identifier: String = "achieve_storage_moment_aha"
        override val parameters: Map<String, String> = mapOf(
            "storage_products_with_expiration_thr" to threshold.toString()
        ) + getCommonParameters()
    }

    // Flags for each non-notification selection plus sign-up and moment timestamps
    protected fun getCommonParameters(): Map<String, String> {
        // Only selections not classified as notification types receive a flag.
        return GetToKnowSelection.values()
            .filterNot { it.isNotificationSelectionType() }
            .run {
                // The stored selections are read once per call and are matched by enum name.
                val selections = getToKnowPreferences.getGetToKnowSelections()
                this.associate {
                    // The key is the selection's event string, and the value is the presence check
                    // converted by toNumericalString.
                    it.event to selections.contains(it.name).toNumericalString()
                }
            } + mapOf(
            "sign_up_timestamp" to getToKnowPreferences.getSignUpTimestamp().getEpochMicros(),
            "moment_timestamp" to OffsetDateTime.now().getEpochMicros()
        )
    }

    /**
     * toEpochSecond truncates, so sub-second precision is lost. For example, 1.7 s after the epoch
     * gives "1000000".
     */
    private fun OffsetDateTime.getEpochMicros(): String {
        return TimeUnit.SECONDS.toMicros(this.toEpochSecond()).toString()
    }

}
