/*
 * Drives the profile screen: links and sub-screens, editing the user name, the subscription and
 * logout entries, and a hidden password dialog that unlocks a feature flag. Helpers wait for a
 * destination, tap a view only once it is shown, and return a dialog fragment's view by its tag
 * once it exists. Every test starts from toProfile and checks results through destinations,
 * started intents, Koin-provided repositories and Robolectric's toast shadow.
 */
package com.briratia.hau.food.feature.profile

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.briratia.hau.food.application.main.view.MainActivity
import com.briratia.hau.food.feature.login.repository.LoginRepository
import com.briratia.hau.food.feature.users.repository.UserRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.briratia.hau.food.testing.AppTest
import com.briratia.hau.hngry.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.briratia.hau.food.application.featureflag.Feature
import com.briratia.hau.food.application.featureflag.business.FeatureFlagWithPasswordPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.robolectric.shadows.ShadowToast
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class ProfileTest : AppTest() {

    private fun MainActivity.at(id: Int) = await { navController.currentDestination?.id == id }
    /**
     * Waits for the view to be shown before clicking, so a view that is missing, hidden or not yet
     * attached is not tapped.
     */
    private fun MainActivity.tap(id: Int) { await { findViewById<View>(id)?.isShown == true }; findViewById<View>(id).performClick() }
    /**
     * Waits until the dialog fragment with that tag has a view, so requireView below does not
     * throw.
     */
    private fun MainActivity.dialog(tag: String): View {
        await { (supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.view != null }
        return (supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
    }

    @Test
    fun profileShowsTheUserAndOpensAboutHelpAndLinks() {
        val activity = toProfile()
        await { activity.findViewById<TextView>(R.id.drawer_user_profile_name).text.isNotEmpty() }
        assertEquals("user@example.test", activity.findViewById<TextView>(R.id.drawer_user_profile_email).text.toString())

        activity.tap(R.id.button_privacy)
        // Links open through a chooser, so the real target is the intent in its EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // startsWith("http") accepts both http and https URIs.
        assertTrue(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.data.toString().startsWith("http"))

        activity.tap(R.id.button_about)
        activity.at(R.id.about_destination)
        // Back from About must return to the profile before Help is tapped.
        activity.onBackPressedDispatcher.onBackPressed()
        activity.at(R.id.profile_destination)
        activity.tap(R.id.button_help)
        activity.at(R.id.help_destination)
        activity.tap(R.id.help_button_faq)
        val faq = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The URI is passed as the failure message, so a wrong link shows in the report.
        assertTrue(faq.data.toString(), faq.data.toString().startsWith("http"))
    }

    @Test
    fun editedUserNameIsStoredAndSentToTheServer() {
        val activity = toProfile()
        await { activity.findViewById<TextView>(R.id.drawer_user_profile_name).text.isNotEmpty() }
        activity.tap(R.id.drawer_user_profile_edit_image)
        val dialog = activity.dialog("EditUsernameDialog")
        // An empty name is refused: the dialog stays and says why.
        dialog.findViewById<TextView>(R.id.dialog_text_input).setText("")
        // Saves with an empty name to trigger the error line.
        dialog.findViewById<View>(R.id.dialog_button_positive).performClick()
        val error = dialog.findViewById<TextView>(R.id.dialog_text_input_error_message)
        await { error.isShown && error.text.isNotEmpty() }
        // Typing starts the error line's hide animation; Save closes the dialog before it ends.
        dialog.findViewById<TextView>(R.id.dialog_text_input).setText("Chef")
        dialog.findViewById<View>(R.id.dialog_button_positive).performClick()
        // The login repository's profile name shows the new name was stored locally, before the
        // server round trip below.
        await { GlobalContext.get().get<LoginRepository>().userProfile.name == "Chef" }
        // The user list comes back from POST /profiles/v3/me, which the server answers with the name it was sent.
        val users = GlobalContext.get().get<UserRepository>()
        await { runBlocking { users.observeUsers().first() }.any { it.name == "Chef" } }
        // The name view (ExtraSpaceTextView) pads its text with a space on each side.
        await { activity.findViewById<TextView>(R.id.drawer_user_profile_name).text.toString() == " Chef " }
        // The closed dialog's animation runs to its end without the dialog's views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun subscriptionEntryOpensPaymentForAnUnpaidUserAndLogoutOpensLogin() {
        // An unpaid user's subscription button leads to the paywall. Back returns to the profile,
        // and logout leads to login.
        val activity = toProfile()
        activity.tap(R.id.button_subscription)
        activity.at(R.id.payment_destination)
        activity.onBackPressedDispatcher.onBackPressed()
        activity.at(R.id.profile_destination)
        activity.tap(R.id.button_logout)
        activity.at(R.id.login_destination)
    }

    @Test
    fun fivePictureTapsAskForAPasswordThatUnlocksItsFeature() {
        // The remote value holds the password as a lowercase hex SHA-256 digest, each byte written
        // as two digits by %02x, in a v1 list entry that names the DevSettings feature.
        val hash = java.security.MessageDigest.getInstance("SHA-256").digest("open-sesame".toByteArray()).joinToString("") { "%02x".format(it) }
        FirebaseRemoteConfig.setRemoteValue("feature_flag_passwords", """{"v1":[{"name":"DevSettings","password":"$hash"}]}""")
        val activity = toProfile()
        val flags = GlobalContext.get().get<FeatureFlagWithPasswordPreferences>()
        // Five taps on the profile picture open the password dialog. Submitting closes it whether
        // the password is right or wrong, so the test waits for the tag to disappear before
        // checking the flag.
        fun unlock(password: String) {
            repeat(5) { activity.findViewById<View>(R.id.drawer_user_profile_picture).performClick() }
            val dialog = activity.dialog("FeaturePasswordDialog")
            dialog.findViewById<TextView>(R.id.dialog_text_input).setText(password)
            dialog.findViewById<View>(R.id.dialog_button_positive).performClick()
            await { activity.supportFragmentManager.findFragmentByTag("FeaturePasswordDialog") == null }
        }
        // A wrong password closes the dialog without enabling the flag.
        unlock("wrong")
        assertFalse(flags.isFeatureFlagEnabled(Feature.DevSettings))
        unlock("open-sesame")
        assertTrue(flags.isFeatureFlagEnabled(Feature.DevSettings))
        // The success toast is the string resource formatted with the feature's name.
        assertEquals(context.getString(R.string.profile_enabled_feature_success_toast, "DevSettings"), ShadowToast.getTextOfLatestToast())
    }
}
