/*
 * Checks the one-time discovery screens, for newer legal documents and for the pepper promo,
 * across restarts of the app. nextStart imitates a new process: it releases the two named media
 * caches, stops Koin, reruns Application.onCreate and launches again. Stored preferences, sign-in
 * and the remote-config value survive this, so each test shows a screen once and then verifies it
 * is absent at the following start. Work queued by logged-in starts is cancelled and pruned after
 * each test.
 */
package com.briratia.hau.food.feature.discovery

import android.app.Application
import android.view.View
import androidx.work.WorkManager
import com.briratia.hau.food.application.main.view.MainActivity
import com.briratia.hau.food.feature.discovery.preferences.DiscoveryPreferences
import com.briratia.hau.food.feature.login.business.login.statemachine.LoginState
import com.briratia.hau.food.feature.login.business.login.statemachine.LoginStateMachine
import com.briratia.hau.food.testing.AppTest
import com.briratia.hau.hngry.R
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named

class DiscoveryTest : AppTest() {

    /** The app's next start in a new process: Koin and its singletons (login state) anew; stored data, sign-in and remote config stay. */
    private fun nextStart(): MainActivity {
        listOf("preload-cache", "download-cache").forEach { GlobalContext.get().get<SimpleCache>(named(it)).release() } // the media caches' folder locks end with the process
        // Koin is stopped only after the caches were fetched from it and released; onCreate then
        // builds a fresh context with new singletons.
        stopKoin()
        (context as Application).onCreate()
        return launch()
    }

    /** A logged-in start schedules work (storage reminder, ...); WorkManager's database lives for the whole test JVM, so it goes with this test. */
    @After
    fun dropScheduledWork() {
        // Each .result.get() blocks until its operation is done, and cancelling comes before
        // pruning, so the cancelled jobs count as finished and are removed too.
        WorkManager.getInstance(context).run { cancelAllWork().result.get(); pruneWork().result.get() }
    }

    @Test
    fun newerLegalDocsAreAnnouncedOnceAtTheNextStart() {
        // Signed up on the login screen, the app goes on to get-to-know by itself.
        signedUp()
        getToKnowSeen()
        // Sets the remote legal_docs_version that the next start reads; the announcement screen is
        // expected to follow from it.
        FirebaseRemoteConfig.setRemoteValue("legal_docs_version", "5")
        val activity = nextStart()
        await { activity.navController.currentDestination?.id == R.id.legal_docs_updated_discovery_destination }
        await { activity.findViewById<View>(R.id.discovery_button) != null }
        activity.findViewById<View>(R.id.discovery_button).performClick()
        // Any destination other than the announcement counts as dismissed.
        await { activity.navController.currentDestination?.id != R.id.legal_docs_updated_discovery_destination }

        val again = nextStart()
        await { GlobalContext.get().get<LoginStateMachine>().state == LoginState.LoggedIn } // the check runs in this transition
        // Once logged in at the second start, the announcement must not be current, so the seen
        // state was kept across the restart.
        assertNotEquals(R.id.legal_docs_updated_discovery_destination, again.navController.currentDestination?.id)
    }

    @Test
    fun pepperPromoIsShownOnceToALoggedInUserAtAStart() {
        // The first start checked while nobody was logged in: that used the promo up unseen.
        signedUp()
        getToKnowSeen()
        // A user of a version before the promo: logged in, no flag stored.
        GlobalContext.get().get<DiscoveryPreferences>().isPepperRedPepperGreenDiscoveryShown.put(false)
        val activity = nextStart()
        await { activity.navController.currentDestination?.id == R.id.pepper_red_pepper_green_discovery_destination }
        // Records the destination beneath the promo so the dismissal can be checked as a back
        // navigation.
        val below = activity.navController.previousBackStackEntry!!.destination.id
        await { activity.findViewById<View>(R.id.discovery_button) != null }
        activity.findViewById<View>(R.id.discovery_button).performClick()
        // the button goes back (to the splash if the promo opened before the splash left; the splash then opens the list)
        await { activity.navController.currentDestination?.id.let { it == below || below == R.id.splash_destination && it == R.id.shopping_list_destination } }

        val again = nextStart()
        await { GlobalContext.get().get<LoginStateMachine>().state == LoginState.LoggedIn }
        assertNotEquals(R.id.pepper_red_pepper_green_discovery_destination, again.navController.currentDestination?.id)
        // getBackStackEntry throws when the destination is not on the back stack, so a failed
        // runCatching proves the promo is neither current nor underneath.
        assertEquals(false, runCatching { again.navController.getBackStackEntry(R.id.pepper_red_pepper_green_discovery_destination) }.isSuccess)
    }
}
