/*
 * Robolectric tests that drive MainActivity for a user who has already signed up, covering the
 * tabs and drawer, widget and notification intents, external logout, the store review prompt,
 * background work, email action links and the maintenance banner. The tests share the Koin graph,
 * the fake server reached through `server`, and remote config values. Remote config values must be
 * set before `returningUser` starts the activity. `returningUser` runs three launches in a fixed
 * order: sign-up with lists, then a start that must stop on the get-to-know screen, then the start
 * the test uses. The small helpers wait on navigation, flatten a view tree into its texts, or read
 * the selected list from the repository.
 */
package com.briratia.hau.food.application.main.view

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.work.WorkManager
import com.briratia.hau.food.application.ApplicationPreferences
import com.briratia.hau.food.application.StoreReviewManager
import com.briratia.hau.food.feature.login.business.UserAuthentication
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListRepository
import com.briratia.hau.food.testing.AppTest
import com.briratia.hau.hngry.R
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class MainTest : AppTest() {

    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()
    /**
     * When await gives up with an IllegalStateException, it is rethrown as an AssertionError whose
     * message names both destinations, for example "on login_destination, not
     * shopping_list_destination".
     */
    private fun MainActivity.at(id: Int) = try { await { navController.currentDestination?.id == id } } catch (e: IllegalStateException) {
        throw AssertionError("on ${navController.currentDestination?.let { resources.getResourceEntryName(it.id) }}, not ${resources.getResourceEntryName(id)}", e)
    }
    /**
     * Walks the view tree depth first in child order and collects the text of every TextView, so a
     * group holding "Home" and a nested "Office" gives ["Home", "Office"]; views that are neither
     * text nor groups add nothing.
     */
    private fun View.texts(): List<String> =
        if (this is TextView) listOf(text.toString()) else if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() } else emptyList()
    /**
     * Takes only the flow's current value through first() and gives null when no list is selected;
     * it blocks the calling thread until that value arrives.
     */
    private fun selectedList() = runBlocking { koin<ShoppingListRepository>().observeSelectedShoppingList().first()?.name }

    /**
     * A user who went through the intro, signed up and made [lists]; the next start asks the get-to-know notification
     * questions (once); the app is then opened again (with [intent]).
     */
    private fun returningUser(vararg lists: String = arrayOf("Home"), intent: Intent? = null): MainActivity {
        val first = signedUp()
        // The lists are created on the sign-up activity before any restart, so every later launch
        // sees them.
        lists.forEach { first.createList(it) }
        // The second start has to reach the get-to-know screen; waiting for it here uses up that
        // one-time question, so the launch returned below goes past it.
        launch().at(R.id.get_to_know_destination)
        return launch(intent)
    }

    @Test
    fun returningUserGetsTheMainScreenWithTabsAndDrawer() {
        val activity = returningUser()
        activity.at(R.id.shopping_list_destination)
        val bottomBar = activity.findViewById<View>(R.id.bottom_navigation)
        await { bottomBar.isShown }
        // Each tab shows its screen (the destination changes before the fragment transition runs).
        activity.findViewById<View>(R.id.storage_destination).performClick()
        activity.at(R.id.storage_destination)
        // The storage tab counts as shown only once its compartments view is visible, because the
        // destination changes before the fragment transition runs.
        await { activity.findViewById<View>(R.id.compartments)?.isShown == true }
        activity.findViewById<View>(R.id.shopping_list_destination).performClick()
        activity.at(R.id.shopping_list_destination)
        // Requiring the compartments view to be gone checks that the storage fragment was removed,
        // not merely covered by the shopping list.
        await { activity.findViewById<View>(R.id.shoppinglist_list)?.isShown == true && activity.findViewById<View>(R.id.compartments) == null }

        val drawer = activity.binding.userProfileDrawer
        activity.onSupportNavigateUp() // the toolbar's burger button
        // The drawer slides in as frames are drawn (Robolectric draws none by itself).
        val canvas = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888))
        // Each await pass draws one frame before checking, so the drawer's slide animation moves
        // forward on every poll until it reports open.
        await { activity.window.decorView.draw(canvas); drawer.isDrawerOpen(GravityCompat.START) }
        // Labels are trimmed before the comparison, and containsAll ignores order and any other
        // texts in the drawer.
        await { activity.binding.navigationView.texts().map { it.trim() }.containsAll(listOf("user@example.test", "Home")) }
    }

    @Test
    fun notificationAndWidgetLaunchesOpenTheirTarget() {
        val activity = returningUser("Home", "Office")
        activity.at(R.id.shopping_list_destination)
        // The lists' first sync (their upload, then the server's answer, which sets their order) is over long before a
        // widget is tapped.
        await { server.requestLog().count { it.startsWith("PUT /shoppinglists/v1/") } == 2 &&
            server.requestLog().takeLastWhile { !it.startsWith("PUT /shoppinglists/v1/") }.any { it.startsWith("POST /shoppinglists/v1/ 200") } }
        // A selected list exists only after the sync has finished, so the widget intent below has
        // a known list to switch away from.
        await { selectedList() != null }
        // With the lists "Home" and "Office", this picks whichever one is not selected; first()
        // throws if no such list exists.
        val other = runBlocking { koin<ShoppingListRepository>().getLists().first { it.name != selectedList() } }
        val widget = launch(Intent(context, MainActivity::class.java).putExtra("EXTRA_SHOPPING_LIST_ID", other.id.toString()))
        await { selectedList() == other.name }
        val storage = launch(Intent(context, MainActivity::class.java).putExtra("storage_notification", true))
        storage.at(R.id.storage_destination)
        // The activity that handled the widget must no longer carry the list id extra.
        assertTrue(widget.intent.extras?.containsKey("EXTRA_SHOPPING_LIST_ID") != true)
    }

    @Test
    fun externalLogoutOpensTheLoginScreen() {
        returningUser()
        // The activity is built through a controller, so a new intent can be delivered to this
        // same running instance instead of starting another one.
        val controller = Robolectric.buildActivity(MainActivity::class.java, context.packageManager.getLaunchIntentForPackage(context.packageName)).setup()
        controller.get().at(R.id.shopping_list_destination)
        // newIntent goes to the running activity's onNewIntent, and the logout flag there must
        // move it to the login screen.
        controller.newIntent(Intent(context, MainActivity::class.java).putExtra("external_logout", true))
        controller.get().at(R.id.login_destination)
    }

    @Test
    fun reviewPromptRatesOnTheStorePage() {
        // The zero launch and day thresholds let the prompt come up on the first idle moment, and
        // the maximum of one request allows exactly that one.
        FirebaseRemoteConfig.setRemoteValue("review_app_launch_times", "0")
        FirebaseRemoteConfig.setRemoteValue("review_days_between_requests", "0")
        FirebaseRemoteConfig.setRemoteValue("review_max_requests", "1")
        val activity = returningUser()
        activity.at(R.id.shopping_list_destination)
        val review = koin<StoreReviewManager>()
        // onUserIdle is called on the UI thread, because it may show a dialog fragment.
        activity.runOnUiThread { review.onUserIdle() }
        await { activity.supportFragmentManager.findFragmentByTag("reviewDialog") != null }
        // Choosing the right-hand option of the review dialog is the "rate" path: it opens the
        // store page and records the review.
        activity.onOptionSelected(com.briratia.hau.food.core.view.ChoiceAlertDialog.ChoiceDialogSelectedOption.RIGHT)
        assertEquals("market://details?id=com.briratia.hau.hngry", shadowOf(activity).nextStartedActivity.dataString)
        assertTrue(koin<ApplicationPreferences>().alreadyReviewed.get())
    }

    @Test
    fun signingInSchedulesTheBackgroundWork() {
        signIn()
        val work = WorkManager.getInstance(context)
        for (tag in listOf("share_profile", "preload_camera")) {
            // The tag is the assertion message, so a failure names the work that is missing.
            assertTrue(tag, work.getWorkInfosByTag(tag).get().isNotEmpty())
        }
    }

    @Test
    fun emailActionLinksVerifyTheAddressAndOpenNewPassword() {
        // Action links are generated against the local host, so opening one as a VIEW intent
        // reaches the app's own handling.
        FirebaseAuth.actionLinkBase = "http://127.0.0.1/__/auth/action"
        val first = signedUp()
        first.createList("Home")
        // The suspend send call runs on a separate thread under runBlocking; the wait below ends
        // when that thread is done, and from then on the last action link is the verification one.
        val resend = kotlin.concurrent.thread { runBlocking { koin<UserAuthentication>().sendEmailVerification() } }
        await { !resend.isAlive }
        val verify = launch(Intent(Intent.ACTION_VIEW, Uri.parse(FirebaseAuth.getLastActionLink())))
        await { verify.supportFragmentManager.findFragmentByTag("emailVerificationSuccessDialog") != null }
        // The reset mail replaces the last action link, so the next launch opens the new-password
        // screen and not the verification one.
        FirebaseAuth.getInstance().sendPasswordResetEmail("user@example.test")
        launch(Intent(Intent.ACTION_VIEW, Uri.parse(FirebaseAuth.getLastActionLink()))).at(R.id.new_password_destination)
    }

    @Test
    fun announcedMaintenanceWindowShowsTheBanner() {
        val now = java.time.Instant.now()
        // The window starts one hour from now and ends two hours from now, written in Instant's
        // ISO-8601 form; the banner has to appear while the window is still ahead.
        FirebaseRemoteConfig.setRemoteValue("maintenance_window", """{"start":"${now.plusSeconds(3600)}","end":"${now.plusSeconds(7200)}"}""")
        val activity = returningUser()
        activity.at(R.id.shopping_list_destination)
        await { activity.binding.navHostFragment.texts().any { it.startsWith("Maintenance ") } }
    }

    @Test
    fun maintenanceWindowThatStartedDaysAgoStillShowsTheBanner() {
        val now = java.time.Instant.now()
        // The start lies three days in the past and the end two hours ahead, so the window is
        // already running.
        FirebaseRemoteConfig.setRemoteValue("maintenance_window", """{"start":"${now.minus(java.time.Duration.ofDays(3))}","end":"${now.plusSeconds(7200)}"}""")
        val activity = returningUser()
        activity.at(R.id.shopping_list_destination)
        await { activity.binding.navHostFragment.texts().any { it.startsWith("Maintenance ") } }
    }
}
