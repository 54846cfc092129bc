/*
 * Creates a second household from the user-profile drawer, then checks the household info shown
 * after an app update. tiles reads the drawer list's children sorted by their top edge, and
 * openDrawer opens the drawer without animation and waits for the "add" tile. The test names the
 * new household and checks when the create button is enabled. It then waits for the server to
 * accept the new list's delta upload and checks the drawer order. Finally it resets
 * householdInfoAlreadyShown so the next launch shows the info screen once.
 */
package com.briratia.hau.food.feature.household

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.briratia.hau.food.application.ApplicationPreferences
import com.briratia.hau.food.application.main.view.MainActivity
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.testing.AppTest
import com.briratia.hau.hngry.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

class HouseholdTest : AppTest() {

    private val dao get() = GlobalContext.get().get<ShoppingListDao>()

    /** The drawer's rows in screen order: "add", "join", then one tile per household. */
    private fun MainActivity.tiles(): List<View> {
        val list = findViewById<ViewGroup>(R.id.shoppinglists_list)
        // Sorting by top gives screen order even when the RecyclerView's child views are held in
        // another order.
        return (0 until list.childCount).map { list.getChildAt(it) }.sortedBy { it.top }
    }

    /**
     * Rows without a name view, such as add and join, give null, which mapNotNull drops.
     */
    private fun View.name() = findViewById<TextView>(R.id.shopping_list_name)?.text?.trim()?.toString()

    private fun MainActivity.openDrawer(): DrawerLayout {
        val drawer = findViewById<DrawerLayout>(R.id.user_profile_drawer)
        // Passing false opens the drawer at once, without waiting on an animation.
        drawer.openDrawer(GravityCompat.START, false)
        await { tiles().any { it.findViewById<View>(R.id.shopping_list_add) != null } }
        return drawer
    }

    @Test
    fun createASecondHouseholdFromTheDrawerAndSeeTheInfoAfterAnUpdate() {
        val activity = signedUp()
        getToKnowSeen()
        activity.createList("Home")
        activity.findViewById<View>(R.id.householdCreatedSkipButton).performClick()
        await { activity.navController.currentDestination?.id == R.id.shopping_list_destination }

        // The drawer's "add" tile opens the create-household screen; the confirmation names the new household.
        activity.openDrawer()
        await { activity.tiles().mapNotNull { it.name() } == listOf("Home") }
        activity.tiles().first { it.findViewById<View>(R.id.shopping_list_add) != null }.performClick()
        await { activity.navController.currentDestination?.id == R.id.create_household_destination && activity.findViewById<View>(R.id.createHouseholdButton)?.isShown == true }
        val create = activity.findViewById<View>(R.id.createHouseholdButton)
        // The button starts disabled and is enabled as soon as the name field has text.
        assertTrue(!create.isEnabled)
        activity.findViewById<EditText>(R.id.householdTextInput).setText("Cabin")
        assertTrue(create.isEnabled)
        create.performClick()
        await { activity.navController.currentDestination?.id == R.id.household_confirmation_destination }
        await { activity.findViewById<TextView>(R.id.householdCreatedTitle)?.text?.contains("Cabin") == true }
        // single fails unless exactly one stored list is named Cabin, whose id the request check
        // below needs.
        val cabin = runBlocking { dao.getLists() }.single { it.name == "Cabin" }
        // The log line must be a PUT to the new list's deltas path answered with 200, so the list
        // reached the server.
        await { server.requestLog().any { it.startsWith("PUT /shoppinglists/v1/${cabin.id}/deltas/") && it.endsWith(" 200") } }

        // Skip: the list screen; the drawer shows both households, the new one (selected) first.
        activity.findViewById<View>(R.id.householdCreatedSkipButton).performClick()
        await { activity.navController.currentDestination?.id == R.id.shopping_list_destination }
        activity.openDrawer().closeDrawer(GravityCompat.START, false)
        // The drawer is opened only so its rows are laid out, then closed; the names must read
        // Cabin before Home.
        await { activity.tiles().mapNotNull { it.name() } == listOf("Cabin", "Home") }

        // A user whose app predates households sees the household info once on the next start, then the list.
        GlobalContext.get().get<ApplicationPreferences>().householdInfoAlreadyShown.put(false)
        val updated = launch()
        await { updated.navController.currentDestination?.id == R.id.household_info_destination && updated.findViewById<View>(R.id.button_shopping_list) != null }
        assertEquals(context.getString(R.string.household_confirmation_title_app_update), updated.findViewById<TextView>(R.id.title).text.toString())
        updated.findViewById<View>(R.id.button_shopping_list).performClick()
        await { updated.navController.currentDestination?.id == R.id.shopping_list_destination }
        // A further launch goes straight to the shopping list, so the info screen appeared only
        // once.
        assertEquals(R.id.shopping_list_destination, launch().navController.currentDestination?.id)
    }
}
