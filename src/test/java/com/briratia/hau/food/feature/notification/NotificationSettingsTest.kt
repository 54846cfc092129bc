/*
 * Drives the Compose notification settings screen reached from the profile. The user switches off
 * the news channel and the app goes to the background. The test then checks that the local enabled
 * states and the server profile's appOnboardingAnswers follow the change. The switches have no
 * view ids, so switches walks the semantics tree of the Compose root inside the nav host.
 */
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
import com.briratia.hau.hngry.R
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

class NotificationSettingsTest : AppTest() {

    /**
     * Only the destination id is checked here, unlike the login helpers, which also wait for the
     * fragment's view.
     */
    private fun MainActivity.at(id: Int) = await { navController.currentDestination?.id == id }
    private fun MainActivity.tap(id: Int) { await { findViewById<View>(id)?.isShown == true }; findViewById<View>(id).performClick() }

    /** The switches of the Compose screen, in screen order. */
    private fun MainActivity.switches(): List<SemanticsNode> {
        // Searches the view tree depth-first for the first view that is a Compose root, which
        // gives access to the semantics owner.
        fun find(v: View): ViewRootForTest? = v as? ViewRootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Collects every node that has a toggleable state, each parent before its children, so the
        // list follows tree order.
        fun walk(n: SemanticsNode): List<SemanticsNode> =
            (if (SemanticsProperties.ToggleableState in n.config) listOf(n) else emptyList()) + n.children.flatMap(::walk)
        // The unmerged tree keeps each switch as its own node; until a Compose root is found the
        // list is empty.
        return find(findViewById(R.id.nav_host_fragment))?.let { walk(it.semanticsOwner.unmergedRootSemanticsNode) } ?: emptyList()
    }

    @Test
    fun switchedOffChannelIsStoredAndSentWhenLeaving() {
        val activity = toProfile()
        // A new user's server profile has no notification answers, so sign-up stored every channel off; the user
        // allows all notifications, as get-to-know's notification step does.
        GlobalContext.get().get<NotificationManager>().setAllChannelsEnabledState(true)
        activity.tap(R.id.button_about)
        activity.at(R.id.about_destination)
        activity.tap(R.id.about_button_notification)
        activity.at(R.id.notification_settings_destination)
        await { activity.switches().size == NotificationChannel.entries.size }
        // The last switch is the news channel.
        activity.switches().last().config[SemanticsActions.OnClick].action!!.invoke()
        // The app goes into the background (leaving by back clears the view model, which cancels the upload)
        launched.pause().stop()

        val manager = GlobalContext.get().get<NotificationManager>()
        // Every channel stays enabled except News, as a map from channel id to enabled state.
        await { manager.getInternalEnabledStates() == NotificationChannel.entries.associate { it.id to (it != NotificationChannel.News) } }
        val uid = FirebaseAuth.getInstance().currentUser!!.getUid()
        // The updates answer appearing in the server profile shows that the upload has arrived,
        // and only then is the news answer checked to be absent.
        await { (server.profileOf(uid)?.get("appOnboardingAnswers") as? List<*>)?.contains("NotifUpdates") == true }
        assertFalse((server.profileOf(uid)["appOnboardingAnswers"] as List<*>).contains("NotifNewsAndInfos"))
    }
}
