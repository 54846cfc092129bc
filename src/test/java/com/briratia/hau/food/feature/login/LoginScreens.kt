/*
 * Gives the login tests a small vocabulary over MainActivity: waiting for a navigation
 * destination, finding views on the current screen, tapping, following clickable spans, typing
 * into input fields, finding dialogs by tag and delivering view intents. Every view lookup goes
 * through shown, which awaits the view being visible on the current screen's fragment, so actions
 * can follow one another without explicit waits. toLogin prepares the repositories before launch
 * so that the app opens straight on the login screen, and toEmailLogin builds on it.
 */
package com.briratia.hau.food.feature.login

import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.test.platform.app.InstrumentationRegistry
import com.briratia.hau.food.application.main.view.MainActivity
import com.briratia.hau.food.feature.consent.repository.ConsentChangeRepository
import com.briratia.hau.food.feature.login.repository.LoginRepository
import com.briratia.hau.food.feature.tutorial.repository.TutorialRepository
import com.briratia.hau.food.testing.AppTest
import com.briratia.hau.hngry.R
import org.koin.core.context.GlobalContext

/** What the login tests do on the screens: taps, links (clickable spans), input fields, dialogs, e-mail links. */
abstract class LoginScreens : AppTest() {

    /**
     * Read from Koin on every access, so it is always the LoginRepository held by the running
     * app's container.
     */
    protected val repository get() = GlobalContext.get().get<LoginRepository>()

    /** On [id]'s screen: the destination is current and its fragment (tagged with the back stack entry's id) has its view. */
    protected fun MainActivity.at(id: Int) = await {
        val entry = findNavController(R.id.nav_host_fragment).currentBackStackEntry
        // Matching the fragment by the entry's id ties the view check to this back stack entry
        // rather than to an earlier fragment still held by the child fragment manager.
        entry?.destination?.id == id &&
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.findFragmentByTag(entry.id)?.view != null
    }

    /**
     * The newest child fragment of the nav host that has a view; earlier fragments without a view
     * are passed over by taking the last one that has one.
     */
    private val MainActivity.screen: View
        get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.last { it.view != null }.requireView()

    private fun MainActivity.shown(id: Int): View {
        // The view must both exist and be shown; after the wait it is looked up again on whatever
        // the current screen is.
        await { screen.findViewById<View>(id)?.isShown == true }
        return screen.findViewById(id)
    }

    protected fun MainActivity.tap(id: Int) = shown(id).performClick()

    protected fun MainActivity.tapLink(id: Int) {
        // Clicks the first clickable span of the text; text that is not Spanned fails the cast,
        // and text without spans fails at first().
        val text = shown(id) as TextView
        (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java).first().onClick(text)
    }

    /**
     * The field view contains an EditText with id text_input, and setText replaces whatever text
     * it held.
     */
    protected fun MainActivity.type(field: Int, value: String) = shown(field).findViewById<EditText>(R.id.text_input).setText(value)

    /**
     * True only while the field's error_text child is shown, so validation messages are checked
     * inside await.
     */
    protected fun MainActivity.errorShown(field: Int) = shown(field).findViewById<View>(R.id.error_text).isShown

    /**
     * Dialogs may belong to the activity's fragment manager or to the nav host's child manager, so
     * both lists are searched.
     */
    private fun MainActivity.dialogs(): List<Fragment> = supportFragmentManager.fragments +
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments

    protected fun MainActivity.dialog(tag: String): DialogFragment {
        // A dialog counts as open once its view exists; a fragment with the tag that is not a
        // DialogFragment would fail the cast below.
        await { dialogs().any { it.tag == tag && it.view != null } }
        return dialogs().first { it.tag == tag } as DialogFragment
    }

    /** The user opens an e-mail's action link: Android hands it to the running (singleTask) activity. */
    protected fun MainActivity.openLink(link: String) = deliver(Intent(Intent.ACTION_VIEW, Uri.parse(link)))

    /** Android delivers [intent] to this running singleTask activity (pause, onNewIntent, resume). */
    protected fun MainActivity.deliver(intent: Intent) {
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        // The three calls run together on the main thread, in the order used for a singleTask
        // activity that is already running, so the activity handles the intent between pause and
        // resume.
        instrumentation.runOnMainSync {
            instrumentation.callActivityOnPause(this)
            instrumentation.callActivityOnNewIntent(this, intent)
            instrumentation.callActivityOnResume(this)
        }
    }

    /**
     * A logged-out user who has been through the intro before (tutorial and consent seen, as "accept all" records them):
     * the app starts on the login screen. (passIntro spins endlessly on the tutorial's looping benefit animation.)
     */
    protected fun toLogin(): MainActivity {
        // Both flags are set before launch, so the start-up routing already sees them.
        GlobalContext.get().get<TutorialRepository>().setTutorialShown(true)
        // Marking the current newConsentChanges as shown leaves no consent change to present.
        GlobalContext.get().get<ConsentChangeRepository>().run { setShownConsentChanges(newConsentChanges) }
        return launch().also { it.at(R.id.login_destination) }
    }

    /** The e-mail login screen through the login screen's "sign in" link. */
    protected fun toEmailLogin(): MainActivity {
        val activity = toLogin()
        // The sign-in entry is a clickable span in the login screen's text, not a button, hence
        // tapLink.
        activity.tapLink(R.id.email_login_button)
        activity.at(R.id.login_with_email_destination)
        return activity
    }
}
