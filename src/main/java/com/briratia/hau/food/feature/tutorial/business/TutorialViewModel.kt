/*
 * Ends the tutorial by routing to the consent screen; finish delegates through the private advance
 * step.
 */
package com.briratia.hau.food.feature.tutorial.business

import androidx.lifecycle.ViewModel

import com.briratia.hau.food.feature.tutorial.router.TutorialRouter

class TutorialViewModel(val router: TutorialRouter) : ViewModel() {

    private fun advance() {
        router.presentConsentScreen()
    }

    fun finish() {
        advance()
    }
}
