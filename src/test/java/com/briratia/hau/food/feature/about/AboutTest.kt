/*
 * Drives the About screen, reached from the profile screen, and checks its exits: the licences
 * activity, a website chooser, consent and notification settings, the language choice and account
 * deletion. `tap` waits until a view is visible before clicking it, and `at` waits for a
 * navigation destination. `dialog` finds dialog fragments on the nav host's child fragment
 * manager, not the activity's. The tests share the signed-up user that `toProfile` creates and the
 * fake server's request log.
 */
package com.briratia.hau.food.feature.about

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.briratia.hau.food.application.main.view.MainActivity
import com.briratia.hau.food.feature.login.repository.LoginRepository
import com.briratia.hau.food.testing.AppTest
import com.briratia.hau.hngry.R
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

class AboutTest : AppTest() {

    private fun MainActivity.at(id: Int) = await { navController.currentDestination?.id == id }
    /**
     * Waiting until the view is shown keeps the click from reaching a view that has not been laid
     * out yet, and a click on a missing view from failing.
     */
    private fun MainActivity.tap(id: Int) { await { findViewById<View>(id)?.isShown == true }; findViewById<View>(id).performClick() }
    /** A dialog the About screen shows (on its own fragment manager, the nav host's). */
    private fun MainActivity.dialog(tag: String): View {
        // The About dialogs are added to the nav host fragment's child manager, so a lookup in
        // supportFragmentManager would not find them.
        fun find() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.findFragmentByTag(tag) as? DialogFragment
        await { find()?.view != null }
        // The dialog counts as found only once its view exists, so the caller can look up buttons
        // inside it straight away.
        return find()!!.requireView()
    }

    /** A signed-up user opens About: drawer settings icon, then About on the profile screen. */
    private fun toAbout(): MainActivity {
        val activity = toProfile()
        activity.tap(R.id.button_about)
        activity.at(R.id.about_destination)
        return activity
    }

    @Test
    fun aboutOpensLicencesWebsitePrivacyAndNotificationSettings() {
        val activity = toAbout()
        activity.tap(R.id.about_button_licenses)
        // The licences button starts the OSS licences activity, and the test reads that from the
        // next started intent.
        assertEquals(OssLicensesMenuActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        activity.tap(R.id.about_button_website)
        val site = shadowOf(activity).nextStartedActivity
        // The website is opened through a chooser intent, not straight in a browser.
        assertEquals(Intent.ACTION_CHOOSER, site.action)

        activity.tap(R.id.about_button_consent)
        activity.at(R.id.consent_settings_destination)
        // Saving the consent settings goes back to About.
        activity.tap(R.id.consent_settings_save_button)
        activity.at(R.id.about_destination)

        activity.tap(R.id.about_button_notification)
        activity.at(R.id.notification_settings_destination)
    }

    @Test
    fun chosenLanguageIsAppliedAfterConfirmation() {
        val activity = toAbout()
        activity.tap(R.id.about_button_language)
        activity.at(R.id.option_selection_destination)
        // The list counts as ready when it has 13 options and row 3 is bound to a view holder, so
        // the click below has a view to hit.
        await { activity.findViewById<RecyclerView>(R.id.options_recyclerview)?.let { it.adapter?.itemCount == 13 && it.findViewHolderForAdapterPosition(3) != null } == true }
        val options = activity.findViewById<RecyclerView>(R.id.options_recyclerview)
        options.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        activity.at(R.id.about_destination)
        // Picking a language comes back to About with a confirmation dialog; the locale changes
        // only after the positive button.
        activity.dialog("ChangeLanguage").findViewById<View>(R.id.dialog_button_positive).performClick()
        // The app-wide locale list is checked, so the option at row 3 must give a tag starting
        // with "de".
        await { AppCompatDelegate.getApplicationLocales().toLanguageTags().startsWith("de") }
    }

    @Test
    fun deletedAccountLogsOut() {
        // The delete asks for a connection first.
        online()
        val activity = toAbout()
        activity.tap(R.id.about_button_delete_account)
        // Confirming the dialog starts the deletion; the user lands on login and the server gets a
        // DELETE on the authentication path.
        activity.dialog("ConfirmDialog").findViewById<View>(R.id.dialog_button_positive).performClick()
        activity.at(R.id.login_destination)
        await { server.requestLog().any { it.startsWith("DELETE /authentication/v1") } }
        // The check runs through the login repository, so it covers the stored session and not
        // only the screen shown.
        await { !GlobalContext.get().get<LoginRepository>().isLoggedIn() }
    }
}
