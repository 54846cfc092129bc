/*
 * Checks the login screen's ways out that do not use e-mail: the anonymous teaser and the Google
 * and Facebook sign-in buttons. Each provider button starts an activity for a result. The test
 * reads that activity from the Robolectric shadow, answers it itself with receiveResult, and then
 * waits for the LoginStateMachine to be LoggedOut or for the loginErrorNotice dialog.
 */
package com.briratia.hau.food.feature.login

import android.app.Activity
import android.content.Intent
import android.view.View
import com.briratia.hau.food.feature.login.business.login.statemachine.LoginState
import com.briratia.hau.food.feature.login.business.login.statemachine.LoginStateMachine
import com.briratia.hau.hngry.R
import com.facebook.FacebookActivity
import com.google.android.gms.common.api.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

class LoginScreenTest : LoginScreens() {

    @Test
    fun teaserGoesBackToLoginOrContinuesWithoutAccount() {
        val activity = toLogin()
        // The teaser is first left through its login button, which leads back to the login screen,
        // and is then opened again to continue without an account.
        activity.tapLink(R.id.anonymous_sign_in_button)
        activity.at(R.id.login_teaser_destination)
        activity.tap(R.id.button_login)
        activity.at(R.id.login_destination)

        activity.tapLink(R.id.anonymous_sign_in_button)
        activity.at(R.id.login_teaser_destination)
        activity.tap(R.id.button_continue)
        activity.at(R.id.get_to_know_destination)
        // Continuing makes an anonymous but logged-in user, backed by a firebase authentication
        // call that the server answered with 200.
        assertTrue(repository.isLoggedIn())
        assertTrue(repository.isAnonymousUser())
        assertTrue(server.requestLog().any { it.startsWith("POST /authentication/v1/firebase 200") })
    }

    @Test
    fun googleSignInCancelledStaysLoggedOutAndFailedShowsTheLoginError() {
        val activity = toLogin()
        val machine = GlobalContext.get().get<LoginStateMachine>()
        // the buttons are on the screen (their styles' margins are dimension resources, not pixels)
        listOf(R.id.google_sign_in_button, R.id.facebook_sign_in_button).forEach {
            // getGlobalVisibleRect returns true only when part of the view lies on screen, so each
            // button must be laid out inside the window before it is tapped.
            await(2_000) { activity.findViewById<android.view.View>(it).getGlobalVisibleRect(android.graphics.Rect()) }
        }
        activity.tap(R.id.google_sign_in_button)
        val signIn = shadowOf(activity).nextStartedActivityForResult
        // The component name is the assertion message, so a failed check shows which activity was
        // started instead.
        assertTrue(signIn.intent.component.toString(), signIn.intent.component!!.className.contains("SignIn"))
        // The first answer is cancelled with a status extra, and only the LoggedOut state is
        // checked; the second answer, cancelled with no data at all, must show loginErrorNotice.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_CANCELED, Intent().putExtra("googleSignInStatus", Status(12501)))
        await { machine.state == LoginState.LoggedOut }

        activity.tap(R.id.google_sign_in_button)
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        activity.dialog("loginErrorNotice")
        assertEquals(LoginState.LoggedOut, machine.state)
    }

    @Test
    fun facebookSignInCancelledStaysLoggedOutAndFailedShowsTheLoginError() {
        val activity = toLogin()
        val machine = GlobalContext.get().get<LoginStateMachine>()
        activity.tap(R.id.facebook_sign_in_button)
        val signIn = shadowOf(activity).nextStartedActivityForResult
        // The tap must open the Facebook SDK's own FacebookActivity.
        assertEquals(FacebookActivity::class.java.name, signIn.intent.component!!.className)
        // The SDK's login screen closes without a result: Android answers "cancelled" with no data.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null)
        // Waiting for the button to be enabled as well makes sure the second tap reaches it.
        await { machine.state == LoginState.LoggedOut && activity.findViewById<View>(R.id.facebook_sign_in_button).isEnabled }

        activity.tap(R.id.facebook_sign_in_button)
        // An answer without the SDK's result is its error ("Unexpected call to LoginManager.onActivityResult").
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        activity.dialog("loginErrorNotice")
        assertEquals(LoginState.LoggedOut, machine.state)
    }
}
