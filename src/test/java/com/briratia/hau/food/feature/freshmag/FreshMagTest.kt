/*
 * Checks that a product's detail screen offers a FreshMag hint only for a product with an article,
 * and that tapping the hint opens the article through a chooser. addAndOpen types a name into the
 * search bar and waits for the shopping-list view model to resolve it. It then submits with the GO
 * action, waits for one new DAO row, leaves search and opens that row's details. The h1200dp
 * qualifier gives the test screen a height of 1200dp.
 */
package com.briratia.hau.food.feature.freshmag

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.briratia.hau.food.application.main.view.MainActivity
import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListViewModel
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.feature.shoppinglist.view.ShoppingListFragment
import com.briratia.hau.food.testing.AppTest
import com.briratia.hau.hngry.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

class FreshMagTest : AppTest() {

    /** Adds [name] through the search bar and opens its details from its row. */
    private fun MainActivity.addAndOpen(name: String) {
        val dao = GlobalContext.get().get<ShoppingListDao>()
        // Counting items first lets the later wait detect exactly one new row, whatever the list
        // already held.
        val before = runBlocking { dao.getAllItems() }.size
        val bar = findViewById<EditText>(R.id.component_searchbar)
        bar.performClick()
        bar.setText(name)
        // The list screen is a child of the nav host fragment, so its view model is fetched
        // through that fragment's ViewModelProvider, giving the instance the screen itself uses.
        val screen = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.first { it is ShoppingListFragment }
        val search = androidx.lifecycle.ViewModelProvider(screen)[ShoppingListViewModel::class.java].getSearchViewStateObservable()
        // Submitting before the search has resolved the typed name could add nothing or another
        // product; names are compared ignoring case.
        await { search.value?.searchedProduct?.name.equals(name, true) }
        bar.onEditorAction(EditorInfo.IME_ACTION_GO)
        await { runBlocking { dao.getAllItems() }.size == before + 1 }
        findViewById<View>(R.id.component_searchbar_backarrow).performClick()
        val list = findViewById<ViewGroup>(R.id.shoppinglist_list)
        // A row matches when any TextView inside it shows the name, ignoring case.
        fun row() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { r -> r.find { it is TextView && it.text.toString().equals(name, true) } != null }
        await { row() != null }
        row()!!.find { it.id == R.id.button_details_disclosure }!!.performClick()
        // Both the destination and a non-empty productName are awaited, so the details have loaded
        // and not just the screen.
        await { navController.currentDestination?.id == R.id.shoppinglist_item_detail_destination && findViewById<TextView>(R.id.productName)?.text?.isNotEmpty() == true }
    }

    @Test
    @Config(qualifiers = "h1200dp")
    fun itemDetailsOfAProductWithAFreshMagArticleOpenItsLink() {
        val activity = signIn("freshmag@example.test")
        activity.createList("Tips")
        activity.openList()
        activity.addAndOpen("Bread")
        // Bread's details must not show the hint.
        assertFalse(activity.findViewById<View>(R.id.freshMagHint).isShown)
        activity.navController.popBackStack()
        // The list fragment must be resumed again before the next add uses the search bar.
        await { activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.any { it is ShoppingListFragment && it.isResumed } }
        activity.addAndOpen("Milk")
        await { activity.findViewById<View>(R.id.freshMagHint).isShown }
        activity.findViewById<View>(R.id.freshMagHint).performClick()
        // The click starts a chooser; the ACTION_VIEW intent inside it carries the article address
        // checked below.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("http://127.0.0.1:8480/tips/milk", view.data.toString())
    }
}
