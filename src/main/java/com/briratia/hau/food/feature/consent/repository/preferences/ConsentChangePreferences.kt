/*
 * Keeps the codes of consent change items already shown, as a string set in SharedPreferences
 * under a single key.
 */
package com.briratia.hau.food.feature.consent.repository.preferences

import android.content.SharedPreferences

import com.briratia.hau.food.feature.consent.business.ConsentChangeItem

class ConsentChangePreferences(
    private val sharedPreferences: SharedPreferences
) {
    val shownConsentChanges: Set<String>
        get() = sharedPreferences.getStringSet(
            KEY_SHOWN_CONSENT_CHANGES,
            setOf()
        )!!

    /**
     * Adds the new codes to the stored set rather than replacing it, so codes saved by earlier
     * calls are kept. Duplicates collapse because the value is a set, and apply writes to disk
     * asynchronously.
     */
    fun setConsentChangeAsShown(consentChange: List<ConsentChangeItem>) {
        val preferencesValue = sharedPreferences.getStringSet(KEY_SHOWN_CONSENT_CHANGES, setOf())
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putStringSet(
            KEY_SHOWN_CONSENT_CHANGES,
            preferencesValue?.plus(consentChange.map{ consentFeatureItem -> consentFeatureItem.code.toString() })
        ).apply()
    }

    companion object {
        private const val KEY_SHOWN_CONSENT_CHANGES = "key_shown_consent_changes"
    }
}
