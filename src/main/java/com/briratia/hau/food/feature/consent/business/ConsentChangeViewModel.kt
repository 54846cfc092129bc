/*
 * Passes an optional screen token to the router, which presents the consent screen; it holds no
 * state of its own.
 */
package com.briratia.hau.food.feature.consent.business

import androidx.lifecycle.ViewModel
import com.briratia.hau.food.feature.consent.router.ConsentChangeRouter

class ConsentChangeViewModel(val router: ConsentChangeRouter) : ViewModel() {

    fun goToConsentScreen(screenToken: String?) {
        router.presentConsentScreen(screenToken)
    }
}
