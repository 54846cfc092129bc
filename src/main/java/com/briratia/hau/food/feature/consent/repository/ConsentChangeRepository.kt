/*
 * Reports which consent change items have not been shown yet and records items as shown, using
 * ConsentChangePreferences for both.
 */
package com.briratia.hau.food.feature.consent.repository

import com.briratia.hau.food.feature.consent.business.ConsentChangeItem
import com.briratia.hau.food.feature.consent.repository.preferences.ConsentChangePreferences

open class ConsentChangeRepository(
    private val consentChangePreferences: ConsentChangePreferences,
) {

    /**
     * Recomputed on every read and matched by code as a string. If the items had codes 1 and 2 and
     * the stored set were {"1"}, only the code-2 item would be returned.
     */
    val newConsentChanges: List<ConsentChangeItem>
        get() = ConsentChangeItem.values().filter { consentChangeItem ->
            !consentChangePreferences.shownConsentChanges.contains(consentChangeItem.code.toString())
        }

    fun setShownConsentChanges(consentChanges: List<ConsentChangeItem>) {
        consentChangePreferences.setConsentChangeAsShown(consentChanges)
    }
}
