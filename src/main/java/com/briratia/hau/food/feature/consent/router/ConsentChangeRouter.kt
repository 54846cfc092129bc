/*
 * Navigates from the consent change screen to the consent screen and passes the share token along.
 */
package com.briratia.hau.food.feature.consent.router

import com.briratia.hau.food.application.core.router.BaseRouter
import com.briratia.hau.food.feature.consent.view.ConsentChangeFragmentDirections
import com.briratia.hau.hngry.R

class ConsentChangeRouter : BaseRouter() {

    fun presentConsentScreen(shareToken: String?) {
        // Navigates only while the consent change screen is current, so a repeated call after
        // leaving it does nothing.
        if (navController?.currentDestination?.id == R.id.consent_change_destination) {
            navController?.navigate(
                ConsentChangeFragmentDirections.actionConsentChangeToConsent(shareToken)
            )
        }
    }
}
