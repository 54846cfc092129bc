/*
 * Sends the user from the tutorial screen to the consent screen, but only while that tutorial
 * screen is the current destination, so a repeated tap or a missing controller does nothing.
 */
package com.briratia.hau.food.feature.tutorial.router

import com.briratia.hau.food.application.core.router.BaseRouter
import com.briratia.hau.food.feature.tutorial.view.TutorialFragmentDirections
import com.briratia.hau.hngry.R

/**
 * Routing between different tutorial screens.
 */
class TutorialRouter : BaseRouter() {

    fun presentConsentScreen() {
        if (navController?.currentDestination?.id == R.id.tutorial_destination) {
            navController?.navigate(TutorialFragmentDirections.actionTutorialToConsent())
        }
    }
}
