/*
 * Exercises the get-to-know questionnaire, a ViewPager2 whose pages are fragments under a nested
 * nav host. firstAnswerOfCurrentPage finds the current page fragment through its "f" position tag
 * and returns its first answer view. The tests click that answer whenever the next button is still
 * disabled, then page forward. One test checks that the selections are stored locally and sent to
 * the test server's profile. The other checks that back returns to the first page after the
 * activity went through the background.
 */
package com.briratia.hau.food.feature.gettoknow

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.briratia.hau.food.application.main.view.MainActivity
import com.briratia.hau.food.feature.gettoknow.preferences.GetToKnowPreferences
import com.briratia.hau.food.testing.AppTest
import com.briratia.hau.hngry.AppNavigationDirections
import com.briratia.hau.hngry.R
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

class GetToKnowTest : AppTest() {

    /** The first answer of the pager's current page, if the page has answers. */
    private fun MainActivity.firstAnswerOfCurrentPage(): View? {
        // Two levels of primaryNavigationFragment: the activity's nav host, then the fragment
        // inside it whose child manager owns the page fragments.
        val host = supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
        val pager = findViewById<ViewPager2>(R.id.get_to_know_viewpager)
        // ViewPager2's fragment adapter tags each page "f" plus its item id, which is the position
        // for default ids; a page not yet created gives null.
        val page = host.childFragmentManager.findFragmentByTag("f${pager.currentItem}")?.view ?: return null
        // Answer components are looked for under either of two layout ids.
        return page.findViewById(R.id.componentRootContainer) ?: page.findViewById(R.id.component_root_container)
    }

    @Test
    fun answersOfTheQuestionnaireAreStoredAndSentToTheServer() {
        val activity = signIn("new.user@example.test")
        activity.navController.navigate(AppNavigationDirections.actionGlobalGetToKnowDestination())
        await { activity.navController.currentDestination?.id == R.id.get_to_know_destination && activity.findViewById<View>(R.id.get_to_know_viewpager) != null }
        val pager = activity.findViewById<ViewPager2>(R.id.get_to_know_viewpager)
        val next = activity.findViewById<View>(R.id.getToKnowButtonNext)
        var steps = 0
        // Pages through to the last page; the steps counter caps the loop at ten turns, so a pager
        // that never advances cannot loop forever.
        while (pager.currentItem < pager.adapter!!.itemCount - 1 && steps++ < 10) {
            val page = pager.currentItem
            // From page 3 on the wait also ends without an answer view, since such a page may have
            // none.
            await { activity.firstAnswerOfCurrentPage() != null || page >= 3 }
            // Answers only while next is disabled, so pages that already allow going on are left
            // unchanged.
            if (!next.isEnabled) activity.firstAnswerOfCurrentPage()?.performClick()
            await { next.isEnabled }
            next.performClick()
            await { pager.currentItem != page }
        }
        val preferences = GlobalContext.get().get<GetToKnowPreferences>()
        // Ends on stored selections or when the pager is not on its last page, so the assertion
        // below reports the page and selections instead of waiting on.
        await { preferences.getGetToKnowSelections().isNotEmpty() || pager.currentItem < pager.adapter!!.itemCount - 1 }
        val selections = preferences.getGetToKnowSelections()
        assertTrue("page ${pager.currentItem} of ${pager.adapter?.itemCount}, selections $selections", selections.isNotEmpty())
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        await { server.profileOf(uid) != null }
        @Suppress("UNCHECKED_CAST")
        val answers = server.profileOf(uid)!!["appOnboardingAnswers"] as List<String>
        // Entries starting with "Notif" are dropped on both sides and the rest compared as sets,
        // so order and those entries do not matter.
        assertEquals(selections.filter { !it.startsWith("Notif") }.toSet(), answers.filter { !it.startsWith("Notif") }.toSet())
    }

    @Test
    fun backReturnsToTheFirstPageAfterTheAppWasInTheBackground() {
        val activity = signIn("back.again@example.test")
        getToKnowSeen()
        activity.navController.navigate(AppNavigationDirections.actionGlobalGetToKnowDestination())
        await { activity.navController.currentDestination?.id == R.id.get_to_know_destination && activity.findViewById<View>(R.id.get_to_know_viewpager) != null }
        await { activity.firstAnswerOfCurrentPage() != null }
        // The app goes into the background and comes back; the screen keeps its view.
        launched.pause().stop().restart().resume()
        val pager = activity.findViewById<ViewPager2>(R.id.get_to_know_viewpager)
        val next = activity.findViewById<View>(R.id.getToKnowButtonNext)
        activity.firstAnswerOfCurrentPage()!!.performClick()
        await { next.isEnabled }
        next.performClick()
        // Waiting for the idle scroll state makes the back press act on a settled page 1.
        await { pager.currentItem == 1 && pager.scrollState == ViewPager2.SCROLL_STATE_IDLE }
        activity.onBackPressedDispatcher.onBackPressed()
        // Back must stay on the get-to-know destination; only the pager moves back.
        assertEquals("back left get-to-know", R.id.get_to_know_destination, activity.navController.currentDestination?.id)
        await { pager.currentItem == 0 }
    }
}
