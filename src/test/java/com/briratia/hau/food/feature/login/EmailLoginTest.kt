/*
 * Walks e-mail sign-up, verification, login, logout and password reset through the app's screens,
 * using the LoginScreens helpers (tap, type, at, dialog, openLink). The stub server's request log
 * shows which calls reached the backend and with what status. account leaves a FirebaseAuth user
 * signed out, so the app starts without a session. Action links and codes are read back through
 * FirebaseAuth.getLastActionLink and getLastActionCode and opened in the app, as a user would open
 * them from the mail. turned replays Android's stop, save, destroy and restore order, so tests can
 * check which screen or dialog survives.
 */
package com.briratia.hau.food.feature.login

import android.os.Bundle
import android.view.View
import com.briratia.hau.food.application.main.view.MainActivity
import com.briratia.hau.food.feature.login.business.login.statemachine.LoginState
import com.briratia.hau.food.feature.login.business.login.statemachine.LoginStateMachine
import com.briratia.hau.food.feature.login.repository.LoginType
import com.briratia.hau.hngry.R
import com.google.firebase.auth.FirebaseAuth
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class EmailLoginTest : LoginScreens() {

    /**
     * Each call reads the log anew, so an assertion sees every request made up to that point.
     */
    private fun log() = server.requestLog()

    /** The phone is turned: Android saves the stopped [activity]'s state, destroys it and makes a new one from it for [check]. */
    private fun turned(activity: MainActivity, check: (MainActivity) -> Unit) {
        // Filled by the old activity's saveInstanceState and passed to create,
        // restoreInstanceState and postCreate of the new one, as Android passes the saved state.
        val state = Bundle()
        // The state is saved after stop, the order used by recent Android versions. destroy ends
        // the old activity before the new one is built.
        launched.pause().stop().saveInstanceState(state).destroy()
        // The new activity gets the old intent, so it starts as the first one did; use closes the
        // controller once check returns.
        Robolectric.buildActivity(MainActivity::class.java, activity.intent).use { again ->
            again.create(state).start().restoreInstanceState(state).postCreate(state).resume().visible()
            // check runs once the new activity is resumed and visible.
            check(again.get())
        }
    }

    /** An e-mail account as the sign-up leaves it (optionally verified), signed out again. */
    private fun account(email: String, password: String, verified: Boolean) {
        // The user is created in FirebaseAuth directly, so no sign-up screen or server request is
        // involved.
        val auth = FirebaseAuth.getInstance()
        auth.createUserWithEmailAndPassword(email, password)
        if (verified) {
            // The code recorded by sendEmailVerification is applied at once, as opening the
            // verification mail would.
            auth.currentUser!!.sendEmailVerification()
            auth.applyActionCode(FirebaseAuth.getLastActionCode())
        }
        // Creating the user signs it in, so it is signed out again and the app starts on the login
        // screen.
        auth.signOut()
    }

    @Test
    fun newUserSignsUpVerifiesLogsOutAndLogsInAgain() {
        val activity = toLogin()
        activity.tap(R.id.email_sign_up_button)
        activity.at(R.id.signup_with_email_destination)
        activity.type(R.id.firstName, "Ada")
        activity.type(R.id.lastName, "Lovelace")
        activity.type(R.id.email, "ada@example.test")
        activity.type(R.id.password, "Secret-123")
        activity.type(R.id.repeatedPassword, "Secret-123")
        activity.tap(R.id.signUpButton)
        // Sign-up ends at the verification dialog: the server refused the unverified address with
        // 403, so there is no session yet.
        activity.dialog("emailVerificationDialog")
        assertTrue(log().any { it.startsWith("POST /authentication/v1/email 403") })
        assertFalse(repository.isLoggedIn())

        // Opening the verification link finishes the login and leads to the get-to-know screen.
        activity.openLink(FirebaseAuth.getLastActionLink())
        activity.at(R.id.get_to_know_destination)
        assertTrue(repository.isLoggedIn())
        // The profile name is first and last name joined by a space.
        assertEquals("Ada Lovelace", repository.userProfile.name)

        activity.findViewById<View>(R.id.icon_settings).performClick()
        activity.at(R.id.profile_destination)
        activity.tap(R.id.button_logout)
        activity.at(R.id.login_destination)
        // Logout is awaited at three levels: the repository, the server's logout call and the
        // login state machine.
        await { !repository.isLoggedIn() }
        await { log().any { it.startsWith("POST /authentication/v1/logout 200") } }
        await { org.koin.core.context.GlobalContext.get().get<LoginStateMachine>().state == LoginState.LoggedOut }

        // a returning user sees only the button of the last used login type
        activity.tap(R.id.reduced_login_email_button)
        activity.at(R.id.login_with_email_destination)
        activity.type(R.id.email, "ada@example.test")
        activity.type(R.id.password, "Secret-123")
        activity.tap(R.id.loginButton)
        activity.at(R.id.get_to_know_destination)
        assertTrue(repository.isLoggedIn())
        // The last used login type is remembered as Email.
        assertEquals(LoginType.Email, repository.loginType)
    }

    @Test
    fun badInputWrongPasswordUnknownUserAndUnverifiedAddressShowTheirMessages() {
        // Left unverified for the last case of this test.
        account("known@example.test", "Right-pass-1", verified = false)
        val activity = toEmailLogin()

        // The malformed address is rejected on the form, with the error on the email field and no
        // dialog.
        activity.type(R.id.email, "no-address")
        activity.type(R.id.password, "x")
        activity.tap(R.id.loginButton)
        await { activity.errorShown(R.id.email) }

        activity.type(R.id.email, "known@example.test")
        activity.type(R.id.password, "Wrong-pass-1")
        activity.tap(R.id.loginButton)
        // A wrong password for a known address shows the same userNotFoundDialog as an unknown
        // address; dismissing it returns to the form for the next try.
        activity.dialog("userNotFoundDialog").dismiss()

        // The password field still holds the wrong password from before; only the address changes.
        activity.type(R.id.email, "nobody@example.test")
        activity.tap(R.id.loginButton)
        activity.dialog("userNotFoundDialog").dismiss()

        // The right password of the unverified account gets the 403 and the verification dialog,
        // not a session.
        activity.type(R.id.email, "known@example.test")
        activity.type(R.id.password, "Right-pass-1")
        activity.tap(R.id.loginButton)
        activity.dialog("emailVerificationDialog")
        assertTrue(log().any { it.startsWith("POST /authentication/v1/email 403") })
        assertFalse(repository.isLoggedIn())
    }

    @Test
    fun forgottenPasswordIsResetThroughTheLinkAndTheNewOneLogsIn() {
        account("forgetful@example.test", "Old-pass-12", verified = true)
        val activity = toEmailLogin()
        activity.tapLink(R.id.forgotPasswordButton)
        activity.at(R.id.forgot_password_destination)
        activity.type(R.id.email, "forgetful@example.test")
        activity.tap(R.id.sendEmailButton)
        // Dismissing the confirmation leaves the app on the forgot-password screen until the link
        // is opened.
        activity.dialog("passwordResetDialog").dismiss()

        // The reset link opens the new-password screen.
        activity.openLink(FirebaseAuth.getLastActionLink())
        activity.at(R.id.new_password_destination)
        activity.type(R.id.password, "New-pass-34")
        // The repeat lacks the final character of the password, so the mismatch error has to show
        // before a submit can succeed.
        activity.type(R.id.repeatedPassword, "New-pass-3")
        activity.tap(R.id.submitButton)
        await { activity.errorShown(R.id.repeatedPassword) }
        activity.type(R.id.repeatedPassword, "New-pass-34")
        activity.tap(R.id.submitButton)
        // the forgot-password screen left the back stack when the link opened the new-password screen
        activity.at(R.id.login_with_email_destination)
        activity.type(R.id.email, "forgetful@example.test")
        activity.type(R.id.password, "New-pass-34")
        activity.tap(R.id.loginButton)
        activity.at(R.id.get_to_know_destination)
        assertTrue(repository.isLoggedIn())
    }

    @Test
    fun theForgotPasswordScreenComesBackWhenTheActivityIsRecreatedWithItsDialogOpen() {
        account("turned@example.test", "Old-pass-12", verified = true)
        val activity = toEmailLogin()
        activity.tapLink(R.id.forgotPasswordButton)
        activity.at(R.id.forgot_password_destination)
        activity.type(R.id.email, "turned@example.test")
        activity.tap(R.id.sendEmailButton)
        // The reset confirmation is still open when the phone is turned.
        activity.dialog("passwordResetDialog")
        // After restoring, the forgot-password destination must be current, not the login screen
        // below it.
        turned(activity) { it.at(R.id.forgot_password_destination) }
    }

    @Test
    fun theAccountExistsDialogComesBackWhenTheActivityIsRecreated() {
        // The address already belongs to a user who signed in with it on another phone.
        account("taken@example.test", "Taken-pass-1", verified = true)
        // The owner is read from the sign-in result so that the uid and address can go into the
        // other phone's token.
        val owner = FirebaseAuth.getInstance().signInWithEmailAndPassword("taken@example.test", "Taken-pass-1").result.user
        // Signing out again lets the app start without a session.
        FirebaseAuth.getInstance().signOut()
        // otherPhone sends the e-mail login request that the owner's other phone would make, with
        // a token built from the owner's uid and address.
        otherPhone("POST", "authentication/v1/email", null, Json.parseToJsonElement("""{"token":"idtoken.${owner.uid}.${owner.email}"}"""))

        // A user without an account goes on without one, then signs in with that address from the profile.
        val activity = toLogin()
        // Continuing without an account gives an anonymous session that can be upgraded later from
        // the profile.
        activity.tapLink(R.id.anonymous_sign_in_button)
        activity.tap(R.id.button_continue)
        activity.at(R.id.get_to_know_destination)
        activity.findViewById<View>(R.id.icon_settings).performClick()
        activity.at(R.id.profile_destination)
        activity.tap(R.id.button_login)
        activity.at(R.id.upgrade_user_destination)
        activity.tapLink(R.id.email_login_button)
        activity.at(R.id.login_with_email_destination)
        activity.type(R.id.email, "taken@example.test")
        activity.type(R.id.password, "Taken-pass-1")
        activity.tap(R.id.loginButton)
        activity.dialog("userAlreadyExistsDialog")
        // The server refuses the upgrade with 409, because the address already belongs to the
        // owner.
        assertTrue(log().any { it.startsWith("POST /authentication/v1/upgrade 409") })
        // The phone is turned with the dialog open.
        turned(activity) { it.dialog("userAlreadyExistsDialog") }
    }
}
