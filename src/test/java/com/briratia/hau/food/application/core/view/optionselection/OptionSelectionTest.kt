/*
 * Drives the real main activity through the item-details flow. It checks that a choice made on the
 * option-selection screen is stored on the shopping-list item and shown back in the details.
 * itemDetails signs in, creates and opens a list, adds an item through the search bar and opens
 * its details. openOptions then taps a panel until the option list appears. Every step waits with
 * await on the UI or the database, because navigation, binding and writes happen asynchronously.
 */
package com.briratia.hau.food.application.core.view.optionselection

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.briratia.hau.food.application.main.view.MainActivity
import com.briratia.hau.food.feature.products.QuantityUnit
import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListViewModel
import com.briratia.hau.food.feature.shoppinglist.view.ShoppingListFragment
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.testing.AppTest
import com.briratia.hau.hngry.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.koin.core.context.GlobalContext

class OptionSelectionTest : AppTest() {

    /**
     * Reads the stored item straight from the DAO. single fails if the flow added no item or more
     * than one.
     */
    private fun item() = runBlocking { GlobalContext.get().get<ShoppingListDao>().getAllItems() }.single()

    /** A signed-in user adds "Gizmo" to a new list and opens its details. */
    private fun itemDetails(email: String): MainActivity {
        val activity = signIn(email)
        activity.createList("Flat")
        activity.openList()
        val bar = activity.findViewById<EditText>(R.id.component_searchbar)
        bar.performClick()
        bar.setText("Gizmo")
        val screen = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.first { it is ShoppingListFragment }
        val search = ViewModelProvider(screen)[ShoppingListViewModel::class.java].getSearchViewStateObservable()
        // Waits until the search has resolved the typed text, matching case-insensitively on name
        // or search string. Only then does GO add that product rather than an earlier search
        // state.
        await { search.value?.searchedProduct?.let { it.name.equals("Gizmo", true) || it.searchString.equals("Gizmo", true) } == true }
        bar.onEditorAction(EditorInfo.IME_ACTION_GO)
        // The item has to be in the database before leaving search, otherwise the list has no row
        // to open.
        await { runBlocking { GlobalContext.get().get<ShoppingListDao>().getAllItems() }.isNotEmpty() }
        activity.findViewById<View>(R.id.component_searchbar_backarrow).performClick()
        // The row may be rebound by a list refresh: tap it again until the details open.
        await {
            activity.findViewById<View>(R.id.shoppinglist_list)?.findViewById<View>(R.id.button_details_disclosure)?.performClick()
            activity.navController.currentDestination?.id == R.id.shoppinglist_item_detail_destination
        }
        await { activity.findViewById<View>(R.id.categoryPanel)?.isShown == true }
        return activity
    }

    /**
     * Collects the text of every TextView under a view, depth first, so checks do not depend on
     * the row layout.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /** Taps [panel] until the option-selection screen opens (the panel answers once the item has been loaded). */
    private fun MainActivity.openOptions(panel: Int): RecyclerView {
        await { findViewById<View>(panel)?.performClick(); navController.currentDestination?.id == R.id.option_selection_destination }
        // At least two rows must be bound, because the category test picks child 1.
        await { (findViewById<RecyclerView>(R.id.options_recyclerview)?.childCount ?: 0) > 1 }
        return findViewById(R.id.options_recyclerview)
    }

    @Test
    fun choosingACategoryInTheItemDetailsStoresItOnTheItem() {
        val activity = itemDetails("options@example.test")
        val before = item().categoryId
        // Child 1 is the second row on screen, whichever category that is. The test only requires
        // that the stored category changes.
        val choice = activity.openOptions(R.id.categoryPanel).getChildAt(1)
        val name = choice.texts().single { it.isNotBlank() }
        choice.performClick()

        await { activity.navController.currentDestination?.id == R.id.shoppinglist_item_detail_destination }
        // The wait ends once the stored category is set and differs from the one before.
        await { item().categoryId != null && item().categoryId != before }
        assertNotEquals(before, item().categoryId)
        // The details show the chosen category.
        await { activity.findViewById<View>(R.id.categoryPanel).texts().contains(name) }
    }

    @Test
    fun choosingAUnitInTheItemDetailsStoresItOnTheItem() {
        val activity = itemDetails("units@example.test")
        assertEquals(QuantityUnit.EMPTY, item().quantityUnit)
        val options = activity.openOptions(R.id.unitPanel)
        // Finds the row whose text mentions kilograms. Rows can bind after the list first appears,
        // which is why the lookup is awaited.
        fun kilograms() = (0 until options.childCount).map { options.getChildAt(it) }.firstOrNull { it.texts().any { t -> t.contains("kilograms") } }
        await { kilograms() != null }
        kilograms()!!.performClick()

        await { activity.navController.currentDestination?.id == R.id.shoppinglist_item_detail_destination }
        await { item().quantityUnit == QuantityUnit.KILO_GRAM }
        // The details show the chosen unit.
        await { activity.findViewById<View>(R.id.unitPanel).texts().any { it.contains("kilograms") } }
    }
}
