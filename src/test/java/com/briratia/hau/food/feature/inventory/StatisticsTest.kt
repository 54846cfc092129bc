/*
 * Buys two items on a shopping list and checks the statistics screen's bar per category. all
 * flattens the whole view tree, and shown keeps the views with a given id that are currently
 * shown, so rows and bars are found wherever they sit. After each tap the DAO's bought count is
 * awaited, then both items must reach the inventory repository before the statistics button is
 * used. The h2400dp qualifier gives the screen a height of 2400dp.
 */
package com.briratia.hau.food.feature.inventory

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.briratia.hau.food.application.main.view.MainActivity
import com.briratia.hau.food.feature.inventory.repository.InventoryRepository
import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListViewModel
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.feature.shoppinglist.view.ShoppingListFragment
import com.briratia.hau.food.testing.AppTest
import com.briratia.hau.hngry.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config

class StatisticsTest : AppTest() {

    private val dao get() = GlobalContext.get().get<ShoppingListDao>()

    /**
     * Lists a view before its descendants, recursively.
     */
    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    /** The shown views of the screen with [id]. */
    private fun MainActivity.shown(id: Int) = window.decorView.all().filter { it.id == id && it.isShown }

    @Test
    @Config(qualifiers = "h2400dp")
    fun boughtItemsAreCountedPerCategoryInTheStatistics() {
        val activity = signIn("statistics@example.test")
        getToKnowSeen()
        activity.createList("Home")
        activity.openList()
        listOf("Milk", "Bread").forEach { activity.typeAndAdd(it) }

        // Tapping a row buys its item, which goes to the list's inventory.
        listOf("Milk", "Bread").forEachIndexed { i, name ->
            val label = { activity.shown(R.id.shoppinglist_item_name).firstOrNull { (it as TextView).text.toString().equals(name, true) } }
            await { label() != null }
            // Climbs from the label to the ancestor whose parent is the list, which is the row
            // itself, and clicks that row.
            generateSequence(label()) { it.parent as? View }.first { (it.parent as? View)?.id == R.id.shoppinglist_list }.performClick()
            // The expected count is i + 1: one item bought after the first tap, two after the
            // second.
            await { runBlocking { dao.getAllItems() }.count { it.isBought } == i + 1 }
        }
        val list = runBlocking { dao.getLists() }.single()
        // single fails unless exactly one list exists; both bought items must be in its inventory.
        await { runBlocking { GlobalContext.get().get<InventoryRepository>().getItemsByShoppingListId(list.id) }.size == 2 }

        // The bought section's statistics button: one bar per category, each with half of the purchases.
        await { activity.shown(R.id.show_statistics_button).isNotEmpty() }
        activity.shown(R.id.show_statistics_button).first().performClick()
        await { activity.navController.currentDestination?.id == R.id.statistics_destination }
        val bars = { activity.shown(R.id.statistics_diagram_bar) }
        // Two items in two categories give one purchase of two per bar, so each shows 50%.
        await { bars().size == 2 && bars().all { it.findViewById<TextView>(R.id.bar_graph_percentage).text.toString() == "50%" } }
        // Legends are compared as a set, so the order of the bars is not checked.
        assertEquals(setOf("DAIRY & EGGS", "BREAD & PASTRIES"), bars().map { it.findViewById<TextView>(R.id.bar_graph_legend).text.toString() }.toSet())
    }
}
