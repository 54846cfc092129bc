/*
 * Base for camera tests: it puts the phone online and brings up the device before each test, and
 * creates a signed-in user with one household. It registers the device as that household's camera
 * the way onboarding does and downloads the list's cameras. `shownFragment` descends through
 * nested NavHostFragments to the fragment actually on screen, and `awaitShown` waits for a given
 * fragment type to be there. `clickComposeText` searches the Compose semantics tree, and
 * `findText` searches the View tree. Subclasses call `startSignedIn` first, then `addCamera` with
 * the returned list id, and use the helpers on the returned activity.
 */
package com.briratia.hau.food.feature.camera

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.briratia.hau.food.application.main.view.MainActivity
import com.briratia.hau.food.feature.camera.repository.CameraId
import com.briratia.hau.food.feature.camera.usecase.DownloadShoppingListCamerasUseCase
import com.briratia.hau.food.feature.onboarding.business.model.WifiCredentials
import com.briratia.hau.food.feature.onboarding.usecase.InitiateOnboardingUseCase
import com.briratia.hau.food.feature.onboarding.usecase.SendCameraCredentialsUseCase
import com.briratia.hau.food.feature.storage.usecase.GetCurrentShoppingListUseCase
import com.briratia.hau.food.testing.AppTest
import com.briratia.hau.hngry.AppNavigationDirections
import com.briratia.hau.hngry.R
import kotlinx.coroutines.runBlocking
import com.bumptech.glide.Glide
import org.junit.Before
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import stubs.server.Servers
import java.util.UUID

/** Camera tests: a signed-in user with one household, the camera device stand-in, and view helpers. */
abstract class CameraAppTest : AppTest() {

    /**
     * Read through a getter, so every use gets the device that Servers holds at that moment.
     */
    protected val device get() = Servers.device

    /**
     * The phone is online, the device is up, and Glide (which outlives the app between tests in one process) is
     * made anew so that it takes the new user's ticket.
     */
    @Before
    fun setUpPhoneAndDevice() {
        online()
        device.port()
        Glide.tearDown()
    }

    protected inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    /** Starts the app, signs a new user up, makes a household on the create-household screen; returns its id. */
    protected fun startSignedIn(): Pair<MainActivity, UUID> {
        // A random address per call keeps each test's user apart on the shared server.
        val activity = signIn(email = "camera-${UUID.randomUUID()}@example.test")
        activity.createList("Home")
        // The use case must return the household just created; the !! fails the test at once if
        // there is none.
        val list = runBlocking { koin<GetCurrentShoppingListUseCase>().execute() }!!
        // The new household reaches the server in the background.
        await { server.requestLog().any { it.startsWith("PUT /shoppinglists/v1/${list.id}/deltas/ 2") } }
        return activity to list.id
    }

    /**
     * Registers the device stand-in as a camera of [listId] the way the onboarding wizard does (token from the server,
     * credentials to the device), then downloads the list's cameras into the app's database.
     */
    protected fun addCamera(listId: UUID): CameraId = runBlocking {
        // The cast fails with an exception unless onboarding succeeded, and the token it returns
        // holds the new camera id.
        val token = (koin<InitiateOnboardingUseCase>()(listId) as InitiateOnboardingUseCase.InitiateOnboardingResult.Success).token
        koin<SendCameraCredentialsUseCase>()(token, WifiCredentials("HomeNetwork", "correct horse battery"))
        // check throws an IllegalStateException whose message carries the device's last error when
        // the device took a different camera id or none.
        check(device.cameraId() == token.cameraId.uuidValue) { "device not registered: ${device.lastError()}" }
        // The download stores the list's cameras in the app's database, so screens that look the
        // camera up by id can find it.
        koin<DownloadShoppingListCamerasUseCase>()(listId)
        // The last expression of the runBlocking block is its result, so the token's camera id is
        // what the function returns.
        token.cameraId
    }

    /** The fragment shown by the innermost navigation host. */
    fun MainActivity.shownFragment(): Fragment? {
        // Starts at the activity's primary navigation fragment and goes one host deeper each pass,
        // using either the fragment itself or a NavHostFragment among its children; it stops at
        // the first level without a further host or primary child. Example: main host → tab
        // fragment holding a host → that host's shown fragment.
        var f: Fragment? = supportFragmentManager.primaryNavigationFragment
        while (true) {
            val host = f as? NavHostFragment ?: f?.childFragmentManager?.fragments?.firstOrNull { it is NavHostFragment }
                ?: return f
            f = host.childFragmentManager.primaryNavigationFragment ?: return f
        }
    }

    protected inline fun <reified T : Fragment> MainActivity.awaitShown(timeoutMillis: Long = 20_000): T {
        // Uses a reified type, so the wait can test the shown fragment against T directly, and the
        // return casts it to T.
        await(timeoutMillis) { shownFragment() is T }
        return shownFragment() as T
    }

    fun Fragment.click(id: Int) {
        requireView().findViewById<View>(id).performClick()
    }

    /** Taps the Compose element (button) that shows [text] inside [root]. */
    protected fun clickComposeText(root: View, text: String) {
        // Depth first, the first View that implements ViewRootForTest is taken as the Compose
        // root; with no such view, the result is null.
        fun View.composeRoot(): ViewRootForTest? =
            this as? ViewRootForTest ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).composeRoot() } }
        // A node matches when one of its text values equals the given text exactly and it has a
        // click action; otherwise its children are searched depth first.
        fun SemanticsNode.find(): SemanticsNode? =
            takeIf { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } && n.config.contains(SemanticsActions.OnClick) }
                ?: children.firstNotNullOfOrNull { it.find() }
        // The search repeats until the composition has produced the node, so the lookup below
        // finds it.
        await { root.composeRoot()?.semanticsOwner?.rootSemanticsNode?.find() != null }
        // The click is run by invoking the node's OnClick semantics action directly, with no touch
        // event.
        root.composeRoot()!!.semanticsOwner.rootSemanticsNode.find()!!.config.getOrNull(SemanticsActions.OnClick)!!.action!!.invoke()
    }

    fun View.findText(text: String): View? {
        // Only an exact match of the whole text counts; the first match in depth-first order is
        // returned, and null if there is none.
        if (this is TextView && this.text.toString() == text) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).findText(text)?.let { return it }
        return null
    }
}
