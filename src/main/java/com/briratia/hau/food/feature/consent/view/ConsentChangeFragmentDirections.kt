/*
 * Builds the only action out of the consent change screen, which leads to the consent screen. The
 * private constructor leaves the companion's factory as the sole way to create it.
 */
package com.briratia.hau.food.feature.consent.view

import android.os.Bundle

import androidx.navigation.NavDirections

import com.briratia.hau.hngry.R

class ConsentChangeFragmentDirections private constructor() {
    private data class ActionConsentChangeToConsent(
        val shareToken: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_consent_change_to_consent

        @Suppress("unchecked_cast")
        override val arguments: Bundle
            get() {
                // A fresh Bundle is built on every read. It always holds the shareToken key, even
                // when the token is null.
                val result = Bundle()
                result.putString("shareToken", this.shareToken)
                return result
            }
    }

    companion object {
        fun actionConsentChangeToConsent(shareToken: String?): NavDirections =
                ActionConsentChangeToConsent(shareToken)
    }
}
