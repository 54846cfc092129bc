/*
 * Runs the whole app inside a JVM test. The outer test checks that the application and launcher
 * classes exist, brings up the local services, and runs Host as a nested JUnit run under the
 * Robolectric runner. Host starts the content providers, launches the activity from the package's
 * launch intent, and advances the main looper. It then writes a screenshot, a text dump of the
 * visible views and the log. The services stop in a finally block, so a failed launch still
 * releases their ports.
 */
package com.briratia.hau.food

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.InitializationProvider
import com.facebook.internal.FacebookInitProvider
import com.google.firebase.provider.FirebaseInitProvider
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLog
import stubs.server.CameraDeviceStandIn
import stubs.server.DeviceKeyStore
import stubs.server.ReplacementServer
import java.io.File
import java.io.PrintStream
import java.time.Duration

/**
 * The start command (see README): starts the replacement server and the camera device stand-in, boots the
 * Application class and launches the launcher activity as Android would, then saves a picture of the screen and
 * the view tree under app/target/start/, with the app's log. The device key store stand-in stands for the phone's AndroidKeyStore.
 */
class StartApp {

    @Test
    fun start() {
        // A failing Class.forName for either name means the build lacks that class. The test then
        // prints a notice and returns, passing rather than failing.
        val missing = listOf(APPLICATION, LAUNCHER).filter { runCatching { Class.forName(it) }.isFailure }
        if (missing.isNotEmpty()) {
            println("START: not in the build yet: ${missing.joinToString()} (see app/not-yet-built.txt)")
            return
        }
        // Installed before the server, the device and the app in Host start.
        DeviceKeyStore.install()
        val server = ReplacementServer.start(SERVER_PORT)
        val device = CameraDeviceStandIn.start(server, 8481)
        try {
            // Host runs through JUnitCore rather than directly, so its own runner and graphics
            // mode apply while this outer test keeps control of the services. Failures are printed
            // as traces before the assertion.
            val result = JUnitCore.runClasses(Host::class.java)
            result.failures.forEach { println(it.trace) }
            assertTrue("the app did not start", result.wasSuccessful())
        } finally {
            device.stop()
            server.stop()
        }
    }

    @RunWith(RobolectricTestRunner::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    class Host {
        @Test
        fun launch() {
            val out = File("target/start").apply { mkdirs() }
            ShadowLog.stream = PrintStream(File(out, "log.txt"))
            val context = ApplicationProvider.getApplicationContext<Context>()
            // Frames wait for the clock, as on a device (otherwise animations jump to their end: the slogan had faded out).
            ShadowChoreographer.setPaused(true)
            // As Android does at process start: the manifest's providers start Firebase, WorkManager and the Facebook SDK.
            Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${context.packageName}.firebaseinitprovider")
            Robolectric.setupContentProvider(InitializationProvider::class.java, "${context.packageName}.androidx-startup")
            Robolectric.setupContentProvider(FacebookInitProvider::class.java, "${context.packageName}.FacebookInitProvider")
            // The launch intent names the package's launcher activity, and the !! fails at once if
            // the package has none.
            val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            @Suppress("UNCHECKED_CAST")
            val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
            // Each of the forty rounds advances the main looper's clock by 500 ms, about 20 s of
            // app time in total. The 200 ms real sleeps between rounds let other threads post
            // their results back.
            repeat(40) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
                Thread.sleep(200)
            }
            val root = activity.window.decorView
            // coerceAtLeast(1) keeps createBitmap from receiving a zero width or height when the
            // decor view has not been laid out.
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            File(out, "view-tree.txt").writeText(buildString { dump(root, 0) })
            println("START: ${activity.javaClass.name} is showing; see ${out.absolutePath}/screen.png and view-tree.txt")
        }

        /**
         * Writes one line per visible view, indented two spaces per depth level, with its class,
         * id name and quoted text. A view that is not visible is skipped together with its whole
         * subtree.
         */
        private fun StringBuilder.dump(view: View, depth: Int) {
            if (view.visibility != View.VISIBLE) return
            append("  ".repeat(depth)).append(view.javaClass.simpleName)
            // getResourceEntryName throws for an id with no resource entry, in which case the raw
            // number is written instead.
            if (view.id != View.NO_ID) append(" #").append(runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.id.toString()))
            if (view is TextView && view.text.isNotEmpty()) append(" \"").append(view.text).append('"')
            append('\n')
            if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1)
        }
    }

    private companion object {
        const val APPLICATION = "com.briratia.hau.food.FoodApplication"
        const val LAUNCHER = "com.briratia.hau.food.application.main.view.MainActivity"
        const val SERVER_PORT = 8480
    }
}
