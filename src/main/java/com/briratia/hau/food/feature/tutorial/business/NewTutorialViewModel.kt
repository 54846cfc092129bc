/*
 * Forwards tutorial actions to the router; benefits and consent each map to one presentation call.
 */
package com.briratia.hau.food.feature.tutorial.business

import androidx.lifecycle.ViewModel

import com.briratia.hau.food.feature.tutorial.router.NewTutorialRouter

class NewTutorialViewModel(val router: NewTutorialRouter) : ViewModel() {

    fun showBenefits() {
        router.presentBenefitsScreen()
    }
    fun showConsent() {
        router.presentConsentScreen()
    }
}
