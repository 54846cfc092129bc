/*
 * Exercises the shopping list's search bar through its views. One test checks that tapping a
 * result adds exactly one item that stays listed after the search closes. The other checks that a
 * query of spaces with a store filter selected leaves the recommendations screen showing. row
 * scans a list's child views for the one whose text view shows a given text.
 */
package com.briratia.hau.food.feature.search

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.briratia.hau.food.application.main.view.MainActivity
import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListViewModel
import com.briratia.hau.food.feature.shoppinglist.view.ShoppingListFragment
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.testing.AppTest
import com.briratia.hau.hngry.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config

class ShoppingListSearchTest : AppTest() {

    /** The row of [listId] whose [textId] view shows [text]. */
    private fun MainActivity.row(listId: Int, textId: Int, text: String): View? {
        // Scans only the view group's current children, and returns null when none matches or when
        // a child lacks a textId view.
        val list = findViewById<ViewGroup>(listId)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(textId)?.text?.toString() == text }
    }

    @Test
    @Config(qualifiers = "h1200dp")
    fun typingANameAndTappingTheResultAddsTheItem() {
        val activity = signIn("typing@example.test")
        activity.createList("Home")
        activity.openList()

        // Tapping the bar shows the recommendations; the user types once they are there (a result that comes in
        // before them is hidden by them).
        activity.findViewById<EditText>(R.id.component_searchbar).performClick()
        await { activity.findViewById<View>(R.id.shopping_list_new_recommendations_screen).isShown }
        activity.findViewById<EditText>(R.id.component_searchbar).setText("Milk")
        await { activity.row(R.id.shoppinglist_search_results, R.id.shoppinglist_searchresult_name, "Milk")?.isShown == true }
        activity.row(R.id.shoppinglist_search_results, R.id.shoppinglist_searchresult_name, "Milk")!!
            .findViewById<View>(R.id.search_result_view).performClick()
        val dao = GlobalContext.get().get<ShoppingListDao>()
        // Waits for exactly one item in the database after the tap.
        await { runBlocking { dao.getAllItems() }.size == 1 }

        // The back arrow closes the search, and the added item must then be shown as a row in the
        // list.
        activity.findViewById<View>(R.id.component_searchbar_backarrow).performClick()
        await { activity.row(R.id.shoppinglist_list, R.id.shoppinglist_item_name, "Milk")?.isShown == true }
        // Still one item after the search closes, so closing it added nothing.
        assertEquals(1, runBlocking { dao.getAllItems() }.size)
    }

    @Test
    fun spacesWithAStoreFilterSelectedKeepTheSearchOpen() {
        val activity = signIn("spaces@example.test")
        activity.createList("Home")
        activity.openList()
        activity.typeAndAdd("Bread") // the list's stores become filters once it holds an item
        // Finds the ShoppingListFragment among the nav host's child fragments; ViewModelProvider
        // on it returns that fragment's existing view model.
        val screen = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.first { it is ShoppingListFragment }
        val list = ViewModelProvider(screen)[ShoppingListViewModel::class.java]
        await { list.getViewStateObservable().value?.storeTags.orEmpty().isNotEmpty() }
        // Selects the first store tag as the filter; each storeTags entry is a pair whose first
        // value holds the tag.
        list.onTagSelected(list.getViewStateObservable().value!!.storeTags.first().first.storeTag)

        val bar = activity.findViewById<EditText>(R.id.component_searchbar)
        bar.performClick()
        // Three spaces, a query with no visible text.
        bar.setText("   ")
        // The bar searches the spaces (here without its short wait) and the list changes (as a sync does) before the
        // suggestions have loaded: the search shows no matches, and so no row for assigning the selected store.
        list.search("   ")
        list.updateAddedProducts()
        // The recommendations screen showing is the sign that the search stayed open.
        await { activity.findViewById<View>(R.id.shopping_list_new_recommendations_screen).isShown }
    }
}
