package com.briratia.hau.food.feature.notification

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.briratia.hau.food.application.main.view.MainActivity
import com.briratia.hau.food.feature.notification.business.NotificationManager
import com.briratia.hau.food.testing.AppTest
import com.briratia.hau.hngry.AppNavigationDirections
import com.briratia.hau.hngry.R
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

class NotificationSettingsTest : AppTest() {

    private fun MainActivity.at(id: Int) = await { navController.currentDestination?.id == id }
    private fun MainActivity.tap(id: Int) { await { findViewById<View>(id)?.isShown == true }; findViewById<View>(id).performClick() }

    /** The switches of the Compose screen, in screen order. */
    private fun MainActivity.switches(): List<SemanticsNode> {
        fun find(v: View): ViewRootForTest? = v as? ViewRootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        fun walk(n: SemanticsNode): List<SemanticsNode> =
            (if (SemanticsProperties.ToggleableState in n.config) listOf(n) else emptyList()) + n.children.flatMap(::walk)
        return find(findViewById(R.id.nav_host_fragment))?.let { walk(it.semanticsOwner.unmergedRootSemanticsNode) } ?: emptyList()
    }

    @Test
    fun switchedOffChannelIsStoredAndSentWhenLeaving() {
        val activity = signIn(activity = passIntro())
        // A new user's server profile has no notification answers, so sign-up stored every channel off; the user
        // allows all notifications, as get-to-know's notification step does.
        GlobalContext.get().get<NotificationManager>().setAllChannelsEnabledState(true)
        // Signed up, the app goes on to get-to-know by itself.
        activity.at(R.id.get_to_know_destination)
        // Leaves get-to-know for the shopping list and opens the drawer there (its toolbar toggle does the same).
        activity.navController.navigate(AppNavigationDirections.actionGlobalShoppingListDestination())
        await { activity.findViewById<View>(R.id.shoppinglist_search_results) != null }
        activity.findViewById<DrawerLayout>(R.id.user_profile_drawer).openDrawer(GravityCompat.START, false)
        activity.tap(R.id.icon_settings)
        activity.at(R.id.profile_destination)
        // The app closes the drawer with an animation that needs drawing, which Robolectric doesn't do: end it here.
        activity.findViewById<DrawerLayout>(R.id.user_profile_drawer).closeDrawer(GravityCompat.START, false)
        activity.tap(R.id.button_about)
        activity.at(R.id.about_destination)
        activity.tap(R.id.about_button_notification)
        activity.at(R.id.notification_settings_destination)
        await { activity.switches().size == NotificationChannel.entries.size }
        // The last switch is the news channel.
        activity.switches().last().config[SemanticsActions.OnClick].action!!.invoke()
        activity.onBackPressedDispatcher.onBackPressed()
        activity.at(R.id.about_destination)

        val manager = GlobalContext.get().get<NotificationManager>()
        await { manager.getInternalEnabledStates() == NotificationChannel.entries.associate { it.id to (it != NotificationChannel.News) } }
        val uid = FirebaseAuth.getInstance().currentUser!!.getUid()
        await { (server.profileOf(uid)?.get("appOnboardingAnswers") as? List<*>)?.contains("NotifUpdates") == true }
        assertFalse((server.profileOf(uid)["appOnboardingAnswers"] as List<*>).contains("NotifNewsAndInfos"))
    }
}
