/*
 * Advances the tutorial one screen at a time, from the logo screen to benefits and from benefits
 * to consent. Each method navigates only when the current destination is the expected source
 * screen, so a repeated or late call does nothing.
 */
package com.briratia.hau.food.feature.tutorial.router

import com.briratia.hau.food.application.core.router.BaseRouter
import com.briratia.hau.food.feature.tutorial.view.TutorialBenefitsFragmentDirections
import com.briratia.hau.food.feature.tutorial.view.TutorialLogoFragmentDirections
import com.briratia.hau.hngry.R

/**
 * Routing between different tutorial screens.
 */
class NewTutorialRouter : BaseRouter() {

    fun presentBenefitsScreen() {
        // A null controller also makes this comparison false, so nothing happens.
        if (navController?.currentDestination?.id == R.id.tutorial_logo_destination) {
            navController?.navigate(TutorialLogoFragmentDirections.actionTutorialLogoToBenefits())
        }
    }

    fun presentConsentScreen() {
        if (navController?.currentDestination?.id == R.id.tutorial_benefits_destination) {
            navController?.navigate(TutorialBenefitsFragmentDirections.actionTutorialToConsent())
        }
    }
}
