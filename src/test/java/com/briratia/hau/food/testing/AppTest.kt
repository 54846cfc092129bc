package com.briratia.hau.food.testing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Base of the app tests: each test boots the Application (and with it Koin) against the shared replacement
 * server, with the Firebase stand-ins reset.
 */
@RunWith(AppTestRunner::class)
abstract class AppTest {

    val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun resetStandIns() {
        FirebaseAuth.resetForTest()
        FirebaseRemoteConfig.resetForTest()
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    /** Launches the launcher activity as Android would; [configure] adds extras or data to its intent. */
    fun launchMain(configure: Intent.() -> Unit = {}): ActivityController<Activity> {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!.apply(configure)
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(activityClass, intent).setup()
    }

    /** Runs the main looper (its clock too) while real IO threads work, until [condition] holds. */
    fun waitUntil(what: String = "the condition", timeoutMillis: Long = 15_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }
}
