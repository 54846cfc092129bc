/*
 * Checks that developer toggles stay hidden on About until the feature password is entered, and
 * that a toggle then changes `DevelopmentSettings`. Remote config gets a JSON list of features
 * with SHA-256 password hashes, set before the profile screen opens. Five taps on the profile
 * picture open the password dialog. After the right password, the developer section on About
 * becomes visible, and its fresh-mag toggle switches the setting at once.
 */
package com.briratia.hau.food.feature.about

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.briratia.hau.food.application.develop.DevelopmentSettings
import com.briratia.hau.food.application.main.view.MainActivity
import com.briratia.hau.food.testing.AppTest
import com.briratia.hau.hngry.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

class DeveloperSettingsTest : AppTest() {

    private fun MainActivity.at(id: Int) = await { navController.currentDestination?.id == id }
    private fun MainActivity.tap(id: Int) { await { findViewById<View>(id)?.isShown == true }; findViewById<View>(id).performClick() }

    @Test
    fun passwordUnlockedDeveloperTogglesAreShownOnAboutAndStoreTheirSetting() {
        // The unlock password is the one ProfileTest configures through the remote config stand-in.
        val hash = java.security.MessageDigest.getInstance("SHA-256").digest("open-sesame".toByteArray()).joinToString("") { "%02x".format(it) }
        // The "v1" list maps the feature name "DevSettings" to that hash.
        FirebaseRemoteConfig.setRemoteValue("feature_flag_passwords", """{"v1":[{"name":"DevSettings","password":"$hash"}]}""")
        val activity = toProfile()
        // Without the unlock, About has no developer section.
        activity.tap(R.id.button_about)
        activity.at(R.id.about_destination)
        await { activity.findViewById<View>(R.id.about_button_licenses)?.isShown == true }
        // The licences button being visible shows About has finished drawing, so the hidden
        // developer section is a real result.
        assertFalse(activity.findViewById<View>(R.id.internal_testing_view).isShown)
        // Going back returns to the profile screen, where the picture taps are made.
        activity.onBackPressedDispatcher.onBackPressed()
        activity.at(R.id.profile_destination)

        // Five quick taps on the profile picture are what open the password dialog.
        repeat(5) { activity.findViewById<View>(R.id.drawer_user_profile_picture).performClick() }
        await { (activity.supportFragmentManager.findFragmentByTag("FeaturePasswordDialog") as? DialogFragment)?.view != null }
        val dialog = (activity.supportFragmentManager.findFragmentByTag("FeaturePasswordDialog") as DialogFragment).requireView()
        dialog.findViewById<TextView>(R.id.dialog_text_input).setText("open-sesame")
        dialog.findViewById<View>(R.id.dialog_button_positive).performClick()
        // The dialog goes away after a correct password; About is opened again afterwards so that
        // it reads the unlocked state.
        await { activity.supportFragmentManager.findFragmentByTag("FeaturePasswordDialog") == null }

        activity.tap(R.id.button_about)
        activity.at(R.id.about_destination)
        await { activity.findViewById<View>(R.id.internal_testing_view)?.isShown == true }
        val settings = GlobalContext.get().get<DevelopmentSettings>()
        assertFalse(settings.useFreshMagBDesign)
        activity.findViewById<View>(R.id.about_toggle_fresh_mag_card).findViewById<View>(R.id.about_toggle_toggle).performClick()
        // The click changes the stored setting at once, with no wait in between.
        assertTrue(settings.useFreshMagBDesign)
    }

}
