/*
 * Checks that a session's offline time reaches analytics. With event toasts turned on, it signs
 * in, cuts the default network and waits more than 1.5 s of wall time. It then sends the activity
 * to the background and reads the session event from the latest toast.
 */
package com.briratia.hau.food.application.analytics

import android.net.ConnectivityManager
import android.os.Looper
import com.briratia.hau.food.application.develop.DevelopmentSettings
import com.briratia.hau.food.testing.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class ApplicationSessionTest : AppTest() {

    @Test
    fun theSessionsOfflineTimeIsShownAsAnEventWhenTheAppGoesToTheBackground() {
        online()
        val activity = launch()
        // The developer setting that shows each analytics event as a toast.
        GlobalContext.get().get<DevelopmentSettings>().showFirebaseEventsEnabled = true
        // Logging in starts the session, which follows the phone's connection (its network callback registers on the main looper).
        signIn("session@example.test", activity = activity)
        shadowOf(Looper.getMainLooper()).idle()

        // The phone loses its connection for a while.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        val lost = System.currentTimeMillis()
        await { System.currentTimeMillis() - lost > 1_500 }

        launched.pause().stop()
        await { ShadowToast.getTextOfLatestToast()?.startsWith("Event: session") == true }
        val event = ShadowToast.getTextOfLatestToast()
        // The regex accepts an offline time of 1 to 59 seconds within the first minute, such as
        // "offline=00:00:02". "00:00:00" fails, so at least one second of the outage must have
        // been counted.
        assertTrue(event, Regex("offline=00:00:(0[1-9]|[1-5]\\d)").containsMatchIn(event))
    }
}
