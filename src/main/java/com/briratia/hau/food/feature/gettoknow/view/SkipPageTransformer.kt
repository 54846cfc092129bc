package com.briratia.hau.food.feature.gettoknow.view

import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.briratia.hau.hngry.R

class SkipPageTransformer : ViewPager2.PageTransformer {
    /**
     * Off by default, so every page is shown until the setter is called.
     */
    private var hideNotificationsPage = false

    fun setHideNotificationsPage(hideNotificationsPage: Boolean) {
        this.hideNotificationsPage = hideNotificationsPage
    }

    override fun transformPage(view: View, pageOffset: Float) {
        // This transformer makes 2 jobs:
        // 1. Remove the "position-depending" transition from one page to another
        // 2. Hide the notification types page when it is not needed

        // 1. handle transition from one page to another
        // Consider: previous page has position -1.0 and next one 1.0

        // every hidden page (page which is not visible) has position <-1.0 or >1.0

        // the page is off-screen to the left: Not visible
        if (pageOffset < -1f) {
            view.alpha = 0f
        }

        // ️a page is visible:  0f ≥ pageOffset ≥ -1f
        else if (pageOffset <= 0) {
            view.alpha = 1f
            view.translationX = 0f
        }

        // a page is entering from the right: fades in
        else if (pageOffset <= 1f) {
            // Only the incoming page fades. An offset of 0.25 gives alpha 0.75, while the outgoing
            // page stays at alpha 1.
            view.alpha = 1 - pageOffset
        }
        // pageOffset > 1f: Not visible
        else {
            view.alpha = 0f
        }

        // 2. handle the hiding of the notification types page when it is not needed
        if (hideNotificationsPage) {
            val stepTitle = view.findViewById<TextView>(R.id.get_to_know_step_title)
            // The notifications page is recognised by its title text, and this runs after the
            // alpha steps so it overrides them. A page without this title view yields null and
            // keeps its alpha.
            if (stepTitle?.text == view.context.getText(R.string.app_onboarding_notification_types_title)) {
                view.alpha = 0f
            }
        }
    }
}
