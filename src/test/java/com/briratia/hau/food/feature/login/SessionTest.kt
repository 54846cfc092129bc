/*
 * Checks the session lifecycle against the stub server: ticket renewal after expiry, logout once
 * renewal is refused, passport renewal at start after more than a week, and a Facebook refresh
 * without a token. Counts of request-log lines taken before each step are compared with counts
 * after, so requests made during sign-in don't affect the asserts. koin resolves the same
 * singletons from the global Koin context that the app uses, and passport reads the value stored
 * in the encrypted credentials preferences.
 */
package com.briratia.hau.food.feature.login

import android.app.Application
import com.briratia.hau.food.core.endpoint.Result
import com.briratia.hau.food.feature.login.business.RenewPassportCommand
import com.briratia.hau.food.feature.login.business.loginstrategy.FacebookLoginStrategy
import com.briratia.hau.food.feature.login.business.loginstrategy.RefreshStrategy
import com.briratia.hau.food.feature.login.repository.preferences.EncryptedCredentialsPreferences
import com.briratia.hau.food.feature.login.repository.preferences.LoginPreferences
import com.briratia.hau.food.feature.login.repository.remote.UserMainWebService
import com.briratia.hau.hngry.R
import com.facebook.AccessToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.OffsetDateTime
import java.net.HttpURLConnection
import java.net.URL

class SessionTest : LoginScreens() {

    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    private fun passport() = koin<EncryptedCredentialsPreferences>().passport.get()

    /**
     * entry is matched as a line prefix, here method, path and status code.
     */
    private fun count(entry: String) = server.requestLog().count { it.startsWith(entry) }

    @Test
    fun expiredTicketIsRenewedAndARejectedPassportLogsOut() {
        val activity = signIn(activity = toLogin())
        val profile = koin<UserMainWebService>()
        // Baselines taken before the tickets expire; the asserts compare against them.
        val renewed = count("POST /authentication/v1/renew 200")
        val refused = count("POST /authentication/v1/renew 401")
        server.expireTickets()
        // After expireTickets the profile call still succeeds, and exactly one successful renewal
        // is logged for it.
        assertTrue(runBlocking(Dispatchers.IO) { profile.getUserProfile() } is Result.Success)
        assertEquals(renewed + 1, count("POST /authentication/v1/renew 200"))

        // the session ends elsewhere (logout on another device): renewing now answers 401 and the app logs out
        (URL(server.baseUrl() + "authentication/v1/logout").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Authorization", "Bearer ${passport()}")
            setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write("""{"token":"${passport()}"}""".toByteArray()) }
            // Reading responseCode sends the request; 200 shows the server accepted the logout.
            assertEquals(200, responseCode)
        }
        server.expireTickets()
        // The result is ignored; the test checks the refused renewal and the logout that follows.
        runBlocking(Dispatchers.IO) { profile.getUserProfile() }
        assertEquals(refused + 1, count("POST /authentication/v1/renew 401"))
        // The logout starts an activity; its intent, taken from the Robolectric application
        // shadow, is passed to the running activity.
        activity.deliver(shadowOf(context as Application).nextStartedActivity)
        activity.at(R.id.login_destination)
        await { !repository.isLoggedIn() }
    }

    @Test
    fun passportIsRenewedAtStartOnlyWhenTheLastRenewalIsOverAWeekOld() {
        signIn(activity = toLogin())
        val lastRenew = koin<LoginPreferences>().lastPassportRenew
        val first = passport()
        val renewals = count("POST /authentication/v1/renewPassport 200")
        // Six days is under a week, so the command must keep the passport.
        lastRenew.put(OffsetDateTime.now().minusDays(6))
        runBlocking { koin<RenewPassportCommand>()() }
        assertEquals(first, passport())

        // Eight days is over a week, so the command must fetch a new passport with exactly one
        // renewPassport call.
        lastRenew.put(OffsetDateTime.now().minusDays(8))
        runBlocking { koin<RenewPassportCommand>()() }
        assertNotEquals(first, passport())
        assertEquals(renewals + 1, count("POST /authentication/v1/renewPassport 200"))
        // Expiring tickets again shows that a ticket can still be renewed with the new passport.
        server.expireTickets()
        assertTrue(runBlocking(Dispatchers.IO) { koin<UserMainWebService>().getUserProfile() } is Result.Success)
    }

    @Test
    fun facebookRefreshWithoutAFacebookTokenEndsAsLoggedOut() {
        // A Facebook session whose token is gone (logged out of Facebook): the refresh has nothing to refresh.
        assertNull(AccessToken.getCurrentAccessToken())
        // Started on Main and polled until done, so the later runBlocking only collects a result
        // that is already finished.
        val refresh = CoroutineScope(Dispatchers.Main).async { koin<FacebookLoginStrategy>().refresh() }
        await(5_000) { refresh.isCompleted }
        assertEquals(RefreshStrategy.RefreshResult.LoggedOut, runBlocking { refresh.await() })
    }
}
