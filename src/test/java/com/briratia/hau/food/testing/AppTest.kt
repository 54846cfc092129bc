package com.briratia.hau.food.testing

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.briratia.hau.food.application.main.view.MainActivity
import com.briratia.hau.hngry.R
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.server.Servers
import java.time.Duration

/**
 * Base of the tests that run the app as a whole: the real FoodApplication (Koin, database, replacement server on
 * this machine), the startup provider as Android runs it, and MainActivity as the launcher starts it.
 */
@RunWith(AppTestRunner::class)
abstract class AppTest {

    protected val context: Context get() = ApplicationProvider.getApplicationContext()
    protected val server get() = Servers.server

    @Before
    fun startProviders() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${context.packageName}.androidx-startup")
    }

    @After
    fun resetProcess() {
        stopKoin()
        FirebaseAuth.resetForTest()
        FirebaseRemoteConfig.resetForTest()
    }

    /** Launches MainActivity with the launcher's intent (or [intent]) and waits until the splash screen has left. */
    protected fun launch(intent: Intent? = null): MainActivity {
        val launch = intent ?: context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        await { activity.navController.currentDestination?.id != R.id.splash_destination }
        return activity
    }

    protected val MainActivity.navController: NavController get() = findNavController(R.id.nav_host_fragment)

    /** Runs the main looper, giving the app's background threads time, until [condition] holds. */
    protected fun await(timeoutMillis: Long = 20_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not reached in $timeoutMillis ms" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
