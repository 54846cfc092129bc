/*
 * Sets up and tears down the whole-app runs that the feature tests inherit, and gives them helpers
 * that act as a user or as a second device. Before each test the request log is cleared, frames
 * are paused and the startup content providers are set up. After it, the launched activities
 * close, the main looper drains, and Koin, Firebase, Glide and the FileProvider cache are reset
 * for the next test. Nearly every helper ends in await, which idles the main looper in 100 ms
 * steps until a condition holds or 20 s pass, so a helper's return means its state was reached.
 * launch records its controllers for the teardown.
 */
package com.briratia.hau.food.testing

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.startup.InitializationProvider
import com.facebook.internal.FacebookInitProvider
import com.google.firebase.provider.FirebaseInitProvider
import androidx.test.core.app.ApplicationProvider
import com.briratia.hau.food.application.main.view.MainActivity
import com.briratia.hau.food.feature.login.business.LoginRequest
import com.briratia.hau.food.feature.login.business.login.LoginManager
import com.briratia.hau.food.feature.login.business.login.LoginStatus
import com.briratia.hau.food.feature.login.business.login.statemachine.LoginState
import com.briratia.hau.food.feature.login.business.login.statemachine.LoginStateMachine
import com.briratia.hau.food.feature.notification.preferences.NotificationPreferences
import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListViewModel
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.feature.shoppinglist.view.ShoppingListFragment
import com.briratia.hau.hngry.AppNavigationDirections
import com.briratia.hau.hngry.R
import com.bumptech.glide.Glide
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.Servers
import java.time.Duration
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import org.junit.Assert.assertEquals

/**
 * Base of the tests that run the app as a whole: the real FoodApplication (Koin, database, replacement server on
 * this machine), the startup provider as Android runs it, and MainActivity as the launcher starts it.
 */
@RunWith(AppTestRunner::class)
abstract class AppTest {

    /**
     * Read on each use, because the application context belongs to the current test's application.
     */
    protected val context: Context get() = ApplicationProvider.getApplicationContext()
    /**
     * One server object for the whole run.
     */
    protected val server get() = Servers.server

    @Before
    fun startProviders() {
        // The replacement server serves the whole run; each test reads only the requests that it made.
        server.clearRequestLog()
        // Frames wait for the clock, as on a device: an endless animation (tutorial, progress) then runs a few frames
        // per idled step instead of advancing the clock itself and never letting the looper go idle.
        ShadowChoreographer.setPaused(true)
        // Each provider is created and attached under its package-prefixed authority, as Android
        // does before the first activity starts.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${context.packageName}.firebaseinitprovider")
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${context.packageName}.androidx-startup")
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "${context.packageName}.FacebookInitProvider")
    }

    @After
    fun resetProcess() {
        // Compose's UI dispatcher lives once per JVM and waits forever for a posted callback or frame that Robolectric
        // drops after the test, so no later test would recompose: the launched activities are closed (ending their
        // screens' frame waits) and what is still posted to the main looper runs.
        launches.forEach { it.close() }
        // Runs what the closed activities left posted, before Koin is stopped below.
        shadowOf(Looper.getMainLooper()).idle()
        // Stopped so that the next test's application can start its own global Koin container.
        stopKoin()
        FirebaseAuth.resetForTest()
        FirebaseRemoteConfig.resetForTest()
        FirebaseApp.clearInstancesForTest()
        Glide.tearDown()
        // FileProvider keeps each authority's roots in a static cache, but every test has its own files directory.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** The activity of the last [launch], to move it through its lifecycle (e.g. into the background). */
    protected lateinit var launched: ActivityController<MainActivity>
    /**
     * Every controller launched in this test, each one closed in resetProcess.
     */
    private val launches = mutableListOf<ActivityController<MainActivity>>()

    /** Launches MainActivity with the launcher's intent (or [intent]) and waits until the splash screen has left. */
    protected fun launch(intent: Intent? = null): MainActivity {
        // Without an intent, this package's launcher intent is used; !! fails if there is none.
        val launch = intent ?: context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        // setup() takes the activity through create, start and resume and makes it visible; the
        // controller is stored as launched and kept for the teardown.
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).also { launched = it; launches += it }.setup().get()
        // The splash screen navigates away on its own, and callers act only after it has.
        await { activity.navController.currentDestination?.id != R.id.splash_destination }
        return activity
    }

    /**
     * First start as a user goes through it: launch, the tutorial's next buttons (logo, benefits), "accept all" on the
     * consent screen; returns on the screen the app opens next (login, for a user not logged in).
     */
    protected fun passIntro(): MainActivity {
        val activity = launch()
        // Waits until the view exists and is visible, then clicks it; a missing view makes the
        // wait time out.
        fun tap(id: Int) {
            await { activity.findViewById<android.view.View>(id)?.visibility == android.view.View.VISIBLE }
            activity.findViewById<android.view.View>(id).performClick()
        }
        tap(R.id.tutorial_next)
        await { activity.navController.currentDestination?.id == R.id.tutorial_benefits_destination }
        tap(R.id.tutorial_benefits_next)
        await { activity.navController.currentDestination?.id == R.id.consent_destination }
        tap(R.id.consent_button_accept_all)
        // Returns on whichever screen follows consent.
        await { activity.navController.currentDestination?.id != R.id.consent_destination }
        return activity
    }

    /**
     * Launches the app (if [activity] is null) and signs [email] up through the app's own login path (LoginManager ->
     * e-mail strategy -> Firebase Auth stand-in -> replacement server -> shopping-list setup), as the e-mail sign-up
     * screen does; the address is verified (its link applied, then "OK" in the verification dialog); returns once the
     * app counts the user as logged in. The screen stays where it was.
     */
    protected fun signIn(email: String = "user@example.test", password: String = "Secret-123", activity: MainActivity? = null): MainActivity {
        val main = activity ?: launch()
        // The app's own Koin singletons, so the login runs the same path that the sign-up screen
        // starts.
        val machine = GlobalContext.get().get<LoginStateMachine>()
        val loginManager = GlobalContext.get().get<LoginManager>()
        // A login starts only from LoggedOut.
        await { machine.state == LoginState.LoggedOut }
        loginManager.login(LoginRequest.EmailSignUp(email, "Test", "User", password))
        // Sign-up ends either logged in or asking for e-mail verification.
        await { machine.state == LoginState.LoggedIn || loginManager.loginStatusObservable.value is LoginStatus.AskEmailVerification }
        if (machine.state != LoginState.LoggedIn) {
            // The verification code has to exist before it is applied the way the link would apply
            // it; the retry then does what the dialog's OK does.
            await { FirebaseAuth.getLastActionCode() != null }
            FirebaseAuth.getInstance().applyActionCode(FirebaseAuth.getLastActionCode())
            loginManager.retryAuthentication()
        }
        // On both paths the call returns only once the user is logged in.
        await { machine.state == LoginState.LoggedIn }
        return main
    }

    /** A new user signed up on the login screen, which then opens the sign-up's get-to-know screen (no lists yet). */
    protected fun signedUp(): MainActivity = signIn(activity = passIntro()).also { activity ->
        await { activity.navController.currentDestination?.id == R.id.get_to_know_destination }
    }

    /** Makes the household [name] on the create-list screen, as the drawer's "new list" does; returns on its confirmation. */
    protected fun MainActivity.createList(name: String) {
        // A global action, so it works from any current screen.
        navController.navigate(AppNavigationDirections.actionGlobalCreateListDestination())
        // typed once the screen has filled in its default name, which would otherwise replace the typed one
        await { findViewById<View>(R.id.shopping_list_update_create_button)?.isShown == true && findViewById<EditText>(R.id.shopping_list_detail_name).text.isNotEmpty() }
        findViewById<EditText>(R.id.shopping_list_detail_name).setText(name)
        // The create button enables once the typed name is accepted.
        await { findViewById<View>(R.id.shopping_list_update_create_button).isEnabled }
        findViewById<View>(R.id.shopping_list_update_create_button).performClick()
        // The destination changes at once, the screen when the fragment transaction has run: until then this create screen
        // stays, and a next createList would tap its button (within the button's 1 s throttle, so the tap is dropped).
        await { navController.currentDestination?.id == R.id.household_confirmation_destination && findViewById<View>(R.id.shopping_list_update_create_button) == null }
    }

    /** The first view in this one's tree (itself included) that [predicate] accepts. */
    protected fun View.find(predicate: (View) -> Boolean): View? {
        // Depth-first and pre-order: a parent is tested before its children, and children in index
        // order, so the first match in that order wins.
        if (predicate(this)) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(predicate)?.let { return it }
        return null
    }

    /** The row of the shopping list that shows [text]. */
    protected fun MainActivity.row(text: String): View? {
        // Only the list's current child views are searched, so a row that is not laid out is not
        // found.
        val list = findViewById<ViewGroup>(R.id.shoppinglist_list)
        // A row matches when any TextView inside it shows the text, ignoring case.
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { row -> row.find { it is TextView && it.text.toString().equals(text, true) } != null }
    }

    /** Opens the shopping-list screen and waits for its list. */
    protected fun MainActivity.openList() {
        navController.navigate(AppNavigationDirections.actionGlobalShoppingListDestination())
        // The search results view belongs to the shopping-list screen's layout, so its presence
        // means that screen's view exists.
        await { navController.currentDestination?.id == R.id.shopping_list_destination && findViewById<View>(R.id.shoppinglist_search_results) != null }
    }

    /** Swipes [row] of this list to the left across its whole width, as a finger does. */
    protected fun RecyclerView.swipeLeft(row: View) {
        // Every event sits at the row's vertical centre, in the list's coordinates.
        val y = row.top + row.height / 2f
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float) {
            val event = MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, x, y, 0)
            dispatchTouchEvent(event)
            event.recycle()
            // Each event is followed by 16 ms of main-looper time, about one frame, so the swipe
            // is seen as motion over time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        // Down at 90% of the width, ten moves of a tenth each, up at -10%; for a 1000-pixel row x
        // goes 900, 800, and so on to -100.
        touch(MotionEvent.ACTION_DOWN, row.width * 0.9f)
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, row.width * (0.9f - step / 10f))
        touch(MotionEvent.ACTION_UP, row.width * -0.1f)
    }

    /** Types [text] into the shopping list's search bar and adds it with the keyboard's Go, as the user does; returns with the bar closed. */
    protected fun MainActivity.typeAndAdd(text: String) {
        // The item count before the add; the wait below expects exactly one more.
        val dao = GlobalContext.get().get<ShoppingListDao>()
        val before = runBlocking { dao.getAllItems() }.size
        val bar = findViewById<EditText>(R.id.component_searchbar)
        bar.performClick()
        bar.setText(text)
        // The shopping-list fragment among the nav host's children; throws if it is not there.
        val screen = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.first { it is ShoppingListFragment }
        // With the fragment as owner, ViewModelProvider returns the instance the screen already
        // holds.
        val search = ViewModelProvider(screen)[ShoppingListViewModel::class.java].getSearchViewStateObservable()
        // Go is pressed only after the search has resolved the typed text, by name or by search
        // string, ignoring case.
        await { search.value?.searchedProduct?.let { it.name.equals(text, true) || it.searchString.equals(text, true) } == true }
        bar.onEditorAction(EditorInfo.IME_ACTION_GO)
        await { runBlocking { dao.getAllItems() }.size == before + 1 }
        // The back arrow closes the search bar.
        findViewById<View>(R.id.component_searchbar_backarrow).performClick()
    }

    /** A new user signs up, leaves get-to-know for the shopping list and opens the profile with the drawer's settings icon. */
    protected fun toProfile(): MainActivity {
        val activity = signedUp()
        activity.navController.navigate(AppNavigationDirections.actionGlobalShoppingListDestination())
        await { activity.findViewById<View>(R.id.shoppinglist_search_results) != null }
        val drawer = activity.findViewById<DrawerLayout>(R.id.user_profile_drawer)
        // Opened without animation so that its content is shown at once.
        drawer.openDrawer(GravityCompat.START, false)
        await { activity.findViewById<View>(R.id.icon_settings)?.isShown == true }
        activity.findViewById<View>(R.id.icon_settings).performClick()
        await { activity.navController.currentDestination?.id == R.id.profile_destination }
        // The app closes the drawer with an animation that needs drawing, which Robolectric doesn't do: end it here.
        drawer.closeDrawer(GravityCompat.START, false)
        await { activity.findViewById<View>(R.id.button_about) != null }
        return activity
    }

    /** The phone has internet (Robolectric's default network lacks the capability that the app checks). */
    protected fun online() {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        // Marks the current active network as having internet.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, caps)
    }

    /** Seen on an earlier start: the once-only get-to-know notification screen would otherwise open over the list. */
    protected fun getToKnowSeen() = GlobalContext.get().get<NotificationPreferences>().isNotificationDisclaimerShown.put(true)

    /**
     * The nav controller of the nav host fragment in the activity's layout.
     */
    protected val MainActivity.navController: NavController get() = findNavController(R.id.nav_host_fragment)

    /**
     * Another phone's app calling the same server as this app does (its own device id [aid] and session [ticket]);
     * the answer must be 200. Returns its JSON, or null for an empty answer.
     */
    protected fun otherPhone(method: String, path: String, ticket: String?, body: JsonElement, aid: String = "other-phone"): JsonElement? {
        // A plain HTTP connection to the server, outside the app's own networking.
        val connection = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("aid", aid)
        // Set only when a ticket is given; the login call passes none.
        ticket?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        connection.doOutput = true
        // The body is written as the JSON text in UTF-8.
        connection.outputStream.use { it.write(body.toString().toByteArray()) }
        // Reading responseCode sends the request; any answer but 200 fails the test, with method
        // and path as the message.
        assertEquals("$method $path", 200, connection.responseCode)
        val text = connection.inputStream.use { it.readBytes().decodeToString() }
        // A blank answer gives null; any other text must parse as JSON.
        return if (text.isBlank()) null else Json.parseToJsonElement(text)
    }

    /** Runs the main looper, giving the app's background threads time, until [condition] holds. */
    protected fun await(timeoutMillis: Long = 20_000, condition: () -> Boolean) {
        // A wall-clock deadline, separate from Robolectric's looper clock, which idleFor advances.
        val end = System.currentTimeMillis() + timeoutMillis
        while (!condition()) {
            // The condition is tested before the deadline, so a condition already true returns
            // even after the time is up; otherwise check throws IllegalStateException.
            check(System.currentTimeMillis() < end) { "condition not reached in $timeoutMillis ms" }
            // Moves the looper clock 100 ms ahead, running due messages and the paused frames.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // A real sleep gives background threads such as database and network work time to
            // progress.
            Thread.sleep(20)
        }
    }
}
