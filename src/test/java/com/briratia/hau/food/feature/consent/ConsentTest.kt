/*
 * Drives the consent flow through MainActivity and checks what the analytics, consent-change and
 * tutorial repositories hold afterwards. Each test reaches the consent screen either from the
 * tutorial, through toConsent, or as a returning user from the consent-change screen. It then
 * accepts, declines or personalises and asserts which flags are on. Navigation is checked by
 * destination id, and every tap first waits until its view is shown.
 */
package com.briratia.hau.food.feature.consent

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briratia.hau.food.application.main.view.MainActivity
import com.briratia.hau.food.core.log.Crashlytics
import com.briratia.hau.food.feature.analytics.AnalyticsRepository
import com.briratia.hau.food.feature.consent.repository.ConsentChangeRepository
import com.briratia.hau.food.feature.tutorial.repository.TutorialRepository
import com.briratia.hau.food.feature.gettoknow.model.GetToKnowSelection
import com.briratia.hau.food.feature.gettoknow.preferences.GetToKnowPreferences
import com.briratia.hau.food.testing.AppTest
import com.briratia.hau.hngry.R
import com.google.android.material.switchmaterial.SwitchMaterial
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

class ConsentTest : AppTest() {

    /**
     * A getter rather than a stored val, so the repository is looked up in whatever Koin context
     * is running at each access, not once when the test object is built.
     */
    private val analytics get() = GlobalContext.get().get<AnalyticsRepository>()
    private val consentChanges get() = GlobalContext.get().get<ConsentChangeRepository>()
    private val tutorial get() = GlobalContext.get().get<TutorialRepository>()

    /**
     * A null current destination never equals an id, so this keeps waiting until the graph has
     * reached the given screen.
     */
    private fun MainActivity.at(id: Int) = await { navController.currentDestination?.id == id }

    private fun MainActivity.tap(id: Int) {
        // Waiting for isShown first keeps the click from hitting a null view or one that is not
        // yet visible.
        await { findViewById<View>(id)?.isShown == true }
        findViewById<View>(id).performClick()
    }

    /**
     * Walks the two tutorial pages of a fresh launch; the awaits are only met if the tutorial is
     * the first screen shown.
     */
    private fun toConsent(): MainActivity {
        val activity = launch()
        activity.tap(R.id.tutorial_next)
        activity.at(R.id.tutorial_benefits_destination)
        activity.tap(R.id.tutorial_benefits_next)
        activity.at(R.id.consent_destination)
        return activity
    }

    /** The switches of the consent settings list, in list order (headers and open items). */
    private fun MainActivity.switches(): List<SwitchMaterial> {
        // While the list view is not in the layout the result is empty, so a size check sees 0
        // instead of throwing.
        val list = findViewById<RecyclerView>(R.id.consent_settings_container) ?: return emptyList()
        // Runs pending main-looper work so the RecyclerView has bound its current items before its
        // views are walked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Depth-first walk: a switch is taken as a leaf and other view groups are searched child
        // by child, so the result follows on-screen order of the laid-out children.
        fun collect(v: View): List<SwitchMaterial> =
            if (v is SwitchMaterial) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { collect(v.getChildAt(it)) } else emptyList()
        return collect(list)
    }

    @Test
    fun acceptAllTurnsEveryConsentOnAndOpensLogin() {
        val activity = passIntro()
        assertEquals(R.id.login_destination, activity.navController.currentDestination?.id)
        // The three flags are joined with &&, so any single one left off fails the test.
        assertTrue(analytics.isAnalyticsEnabled() && analytics.isAppsFlyerMarketingEnabled() && analytics.isCrashlyticsEnabled())
        assertTrue(tutorial.isTutorialShown())
        // After a first-time choice no consent change may remain pending.
        assertTrue(consentChanges.newConsentChanges.isEmpty())
    }

    @Test
    fun declineAllTurnsEveryConsentOffAndOpensLogin() {
        val activity = toConsent()
        activity.tap(R.id.consent_button_decline_all)
        activity.at(R.id.login_destination)
        // With || any one flag still on fails the assertion, the mirror of the accept test.
        assertFalse(analytics.isAnalyticsEnabled() || analytics.isAppsFlyerMarketingEnabled() || analytics.isCrashlyticsEnabled())
        assertTrue(tutorial.isTutorialShown())
        assertTrue(consentChanges.newConsentChanges.isEmpty())
    }

    @Test
    fun personaliseStoresTheChosenItemsAndConfiguresCrashReports() {
        val activity = toConsent()
        activity.tap(R.id.consent_button_personalize)
        activity.at(R.id.consent_settings_destination)
        // Headers: required (locked on), analytics, marketing.
        await { activity.switches().size == 3 }
        val headers = activity.switches()
        // The first header must be checked yet disabled: the required consent cannot be switched
        // off.
        assertTrue(headers[0].isChecked && !headers[0].isEnabled)
        // Only the analytics header (index 1) is toggled, so marketing stays off, and the asserts
        // below show crash reporting following the analytics choice.
        headers[1].performClick()
        activity.tap(R.id.consent_settings_save_button)
        activity.at(R.id.login_destination)
        assertTrue(analytics.isAnalyticsEnabled() && analytics.isCrashlyticsEnabled())
        assertFalse(analytics.isAppsFlyerMarketingEnabled())
        assertTrue(consentChanges.newConsentChanges.isEmpty())
        // The stored choice is applied to crash reporting at once.
        ShadowLog.clear()
        Crashlytics.logException(IllegalStateException("test"))
        // Exactly one entry under that tag is expected once crash reporting is on after the save.
        assertEquals(1, ShadowLog.getLogsForTag("Crashlytics").size)
    }

    @Test
    fun returningUserSeesTheConsentChangeAndEditsOnlyTheNewItems() {
        signIn()
        // A user of an older version: tutorial and get-to-know done, the new consent items not yet seen.
        tutorial.setTutorialShown(true)
        GlobalContext.get().get<GetToKnowPreferences>().setGetToKnowSelections(setOf(GetToKnowSelection.HowAlone.name))
        val activity = launch()
        activity.at(R.id.consent_change_destination)
        activity.tap(R.id.consent_change_button_next)
        activity.at(R.id.consent_destination)
        activity.tap(R.id.consent_button_personalize)
        activity.at(R.id.consent_settings_destination)
        // Only the headers of the new items: required and marketing.
        await { activity.switches().size == 2 }
        // Index 0 is the locked required header and index 1 is marketing, so this turns marketing
        // on.
        activity.switches()[1].performClick()
        activity.tap(R.id.consent_settings_save_button)
        // Any destination other than the settings screen ends this wait; the test does not pin
        // down where a returning user lands.
        await { activity.navController.currentDestination?.id.let { it != R.id.consent_settings_destination } }
        assertTrue(consentChanges.newConsentChanges.isEmpty())
        assertTrue(analytics.isAppsFlyerMarketingEnabled())
    }
}
