/*
 * Walks through both tutorial flows with their next buttons and checks that each one ends on the
 * consent screen.
 */
package com.briratia.hau.food.feature.tutorial

import android.view.View
import com.briratia.hau.food.testing.AppTest
import com.briratia.hau.hngry.R
import org.junit.Assert.assertEquals
import org.junit.Test

class TutorialTest : AppTest() {

    @Test
    fun logoThenBenefitsThenConsent() {
        val activity = launch()
        val next = activity.findViewById<View>(R.id.tutorial_next)
        // The next button may exist before it is visible, so the test waits for visibility before
        // clicking.
        await { next.visibility == View.VISIBLE }
        next.performClick()
        await { activity.findViewById<View>(R.id.tutorial_benefits_next) != null }
        activity.findViewById<View>(R.id.tutorial_benefits_next).performClick()
        await { activity.navController.currentDestination?.id == R.id.consent_destination }
    }

    @Test
    fun legacyPagerStepsThroughThreePagesThenConsent() {
        val activity = launch()
        // The pager tutorial is reached by navigating to its destination directly, since launch
        // shows the logo flow.
        activity.navController.navigate(R.id.tutorial_destination)
        await { activity.findViewById<View>(R.id.tutorial_button_next) != null }
        val next = activity.findViewById<View>(R.id.tutorial_button_next)
        val pager = activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.tutorial_viewpager)
        // Two taps move the pager from page 0 to 1 and then to 2; it is the repeat index, so each
        // wait expects index + 1.
        repeat(2) { next.performClick(); await { pager.currentItem == it + 1 } }
        assertEquals(R.id.tutorial_destination, activity.navController.currentDestination?.id)
        // From the third page, next leaves the tutorial.
        next.performClick()
        await { activity.navController.currentDestination?.id == R.id.consent_destination }
    }
}
