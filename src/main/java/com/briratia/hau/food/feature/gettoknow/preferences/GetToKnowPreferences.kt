package com.briratia.hau.food.feature.gettoknow.preferences

import android.content.SharedPreferences
import com.briratia.hau.food.core.extensions.dateFromTimestamp
import com.briratia.hau.food.core.extensions.generateTimestamp
import com.briratia.hau.food.feature.gettoknow.business.GetToKnowVariant
import com.briratia.hau.food.feature.gettoknow.model.GetToKnowSelection
import com.briratia.hau.food.feature.gettoknow.model.isNotificationSelectionType
import com.briratia.hau.food.feature.moments.model.Moment
import org.threeten.bp.OffsetDateTime

class GetToKnowPreferences(
    private val sharedPreferences: SharedPreferences
) {

    companion object {

        private const val KEY_GET_TO_KNOW_SELECTIONS = "get_to_know_selections"
        private const val KEY_EXPERIENCED_MOMENTS = "experienced_moments"
        private const val KEY_USER_PROFILE_HASH = "user_profile_hash"
        private const val KEY_SIGNUP_TIMESTAMP = "signup_timestamp"
    }

    /**
     * If getToKnowSelections are not empty, the get to know has been confirmed.
     */
    fun getToKnowCompleted() = getGetToKnowSelections().isNotEmpty()

    fun getGetToKnowSelections(): Set<String> {
        return sharedPreferences.getStringSet(KEY_GET_TO_KNOW_SELECTIONS, emptySet()) ?: emptySet()
    }

    fun setGetToKnowSelections(value: Set<String>) {
        sharedPreferences.edit().putStringSet(KEY_GET_TO_KNOW_SELECTIONS, value).apply()
    }

    /**
     * Returns true if the given [Moment] has been experienced,
     * i.e. it has already been shown to the user.
     */
    fun isMomentExperienced(moment: Moment): Boolean {
        val set = sharedPreferences.getStringSet(KEY_EXPERIENCED_MOMENTS, emptySet())
        return set?.contains(moment.name) ?: false
    }

    /**
     * Mark a [Moment] as experienced.
     */
    fun setMomentAsExperienced(moment: Moment) {
        // The returned set must not be changed in place, so plus builds a new one; re-adding a
        // name changes nothing.
        val set = sharedPreferences.getStringSet(KEY_EXPERIENCED_MOMENTS, emptySet()).orEmpty()
        sharedPreferences.edit().putStringSet(KEY_EXPERIENCED_MOMENTS, set + moment.name).apply()
    }

    /**
     * Clear the preferences.
     * This will reset the get to know.
     */
    fun clear() {
        // Removes every key here, including experienced moments, the synced hash and the signup
        // timestamp.
        sharedPreferences.edit().clear().apply()
    }

    /**
     * Saves the current timestamp as signup timestamp.
     */
    fun setSignUpTimestamp() {
        sharedPreferences
            .edit()
            .putFloat(KEY_SIGNUP_TIMESTAMP, generateTimestamp().toFloat())
            .apply()
    }

    /**
     * Returns the [OffsetDateTime] of the stored signup timestamp.
     */
    fun getSignUpTimestamp(): OffsetDateTime {
        // Before setSignUpTimestamp has run, the 0.0f default is converted.
        return dateFromTimestamp(sharedPreferences.getFloat(KEY_SIGNUP_TIMESTAMP, 0.0f).toDouble())
    }

    /**
     * Returns true if the user has answered notification settings required questions on Get to know.
     */
    private fun areNotificationSettingsSet(): Boolean {
        // Each stored string must be a GetToKnowSelection constant name, otherwise valueOf throws.
        return getGetToKnowSelections().any { selection ->
            GetToKnowSelection.valueOf(selection).isNotificationSelectionType()
        }
    }

    /**
     * Stores the hash code of the current get to know selections as the last synced one.
     */
    fun updateLastSyncedHash() {
        // A set's hash ignores element order, so the same answers in another order keep the stored
        // value.
        sharedPreferences.edit().putInt(KEY_USER_PROFILE_HASH, getGetToKnowSelections().hashCode())
            .apply()
    }

    /**
     * Returns true if there are new getToKnowSelections answered since last sync
     */
    fun isPushRequired(): Boolean {
        val selections = getGetToKnowSelections()
        // Empty selections never need a push; before the first sync the stored hash reads as 0.
        return selections.isNotEmpty() && selections.hashCode() != sharedPreferences.getInt(
            KEY_USER_PROFILE_HASH,
            0
        )
    }

    /**
     * Returns the get to know variant based on the notification settings set flag.
     */
    fun getUserGetToKnowVariant(): GetToKnowVariant = when {
        // One notification-type answer is enough to pick the disclaimer flow.
        areNotificationSettingsSet() -> GetToKnowVariant.NOTIFICATION_DISCLAIMER_FLOW
        else -> GetToKnowVariant.NOTIFICATION_SETTINGS_FLOW

    }
}
