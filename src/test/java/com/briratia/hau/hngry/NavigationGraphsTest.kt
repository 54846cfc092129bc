/*
 * Parses each navigation XML with a pull parser, checking fragment class names and recording every
 * action with its source and target. It then loads the same graph into a NavHostController and
 * replays each action, comparing where it lands. Fragment destinations go to a navigator that
 * never creates a Fragment.
 */
package com.briratia.hau.hngry

import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.test.core.app.ApplicationProvider
import com.briratia.hau.food.testing.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.xmlpull.v1.XmlPullParser

/**
 * Every navigation graph inflates into the real NavController, every destination names a Fragment class of the app,
 * and every action (the ones the Directions classes and routers use) navigates from its source to its destination.
 * Destinations are recorded instead of shown, so no Fragment needs its arguments here.
 */
@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class NavigationGraphsTest {

    /**
     * Only createDestination is overridden, so Navigator's default navigate just returns the
     * destination and nothing is shown.
     */
    private class RecordingNavigator(private val name: String) : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(name)
    }

    private data class Action(val source: Int, val id: Int, val destination: Int)

    @Test
    fun everyActionOfEveryGraphReachesItsDestination() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        for (graph in listOf(R.navigation.nav_graph, R.navigation.calibration_nav_graph, R.navigation.onboarding_nav_graph)) {
            val actions = mutableListOf<Action>()
            var root = 0
            // source holds the id of the latest navigation or fragment start tag, so an action
            // inside a fragment is credited to it, and a global action to the graph.
            var source = 0
            val parser = context.resources.getXml(graph)
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType != XmlPullParser.START_TAG) continue
                // An id that is absent reads as 0.
                val id = parser.getAttributeResourceValue(ANDROID, "id", 0)
                when (parser.name) {
                    "navigation" -> { root = id; source = id }
                    "fragment" -> {
                        source = id
                        val name = parser.getAttributeValue(ANDROID, "name")
                        assertTrue(name, Fragment::class.java.isAssignableFrom(Class.forName(name)))
                    }
                    "action" -> actions += Action(source, id, parser.getAttributeResourceValue(APP, "destination", 0))
                }
            }
            val controller = NavHostController(context)
            // NavHostController registers no fragment navigator of its own, so one is added before
            // setGraph inflates the fragment destinations.
            controller.navigatorProvider.addNavigator("fragment", RecordingNavigator("fragment"))
            controller.setGraph(graph)
            for (action in actions) {
                // A global action starts from wherever the controller currently is; any other
                // action first moves to its source fragment.
                if (action.source != root) controller.navigate(action.source)
                controller.navigate(action.id)
                val name = context.resources.getResourceEntryName(action.id)
                assertEquals(name, action.destination, controller.currentDestination?.id)
            }
            // The onboarding graph may have no actions; the other graphs must have some, so a
            // parse that finds none fails.
            assertTrue(graph == R.navigation.onboarding_nav_graph || actions.isNotEmpty())
        }
    }

    private companion object {
        const val ANDROID = "http://schemas.android.com/apk/res/android"
        const val APP = "http://schemas.android.com/apk/res-auto"
    }
}
