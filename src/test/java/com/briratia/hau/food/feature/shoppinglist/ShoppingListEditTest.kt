/*
 * Robolectric tests of editing lists and items, each checked both in Room and on the server. One
 * test switches between two lists from the drawer, renames one in its details and deletes it after
 * a confirmation dialog. The other swipes an item away and removes two more through
 * multi-selection. Server state comes from fromServer, which signs the same Firebase user in as a
 * second phone and posts to the API, so each upload is confirmed by what another device would
 * download. Helpers re-find rows and retry taps inside await, since list refreshes rebind views
 * and can swallow a gesture.
 */
package com.briratia.hau.food.feature.shoppinglist

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.briratia.hau.food.application.main.view.MainActivity
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListItem
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.testing.AppTest
import com.briratia.hau.hngry.R
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config

/** Editing lists (switch, rename, delete) and items (swipe, multi-select) on the shopping-list screens. */
class ShoppingListEditTest : AppTest() {

    private val dao get() = GlobalContext.get().get<ShoppingListDao>()
    /**
     * Blocking reads, so await conditions can query Room directly from the test thread.
     */
    private fun lists() = runBlocking { dao.getLists() }
    private fun items(): List<ShoppingListItem> = runBlocking { dao.getAllItems() }

    /** The row showing [text], or null after scrolling the list on by half its height (from its end back to the top), as a user looks for it. */
    private fun MainActivity.reach(text: String): View? = row(text) ?: null.also {
        // Only scrolls when the row is missing: row(text) is checked first.
        val list = findViewById<RecyclerView>(R.id.shoppinglist_list)
        // Scrolls down half the list's height while it can, otherwise jumps far up (the scroll
        // stops at the top), so repeated calls sweep the whole list in a loop; with a 1000 px
        // list, each miss moves 500 px until the end, then returns to the top.
        list.scrollBy(0, if (list.canScrollVertically(1)) list.height / 2 else -100_000)
    }

    /** A view shown by any fragment (dialogs included) of the activity. */
    private fun MainActivity.shown(id: Int): View? {
        // Recurses into child fragment managers, so views inside nested fragments and dialog
        // fragments are found too.
        fun all(fm: FragmentManager): List<androidx.fragment.app.Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        // Only a view that is actually shown counts; the first fragment that has one wins.
        return all(supportFragmentManager).firstNotNullOfOrNull { it.view?.findViewById<View>(id)?.takeIf { view -> view.isShown } }
    }

    /** What the same user's other phone gets from the server for [path] (POST with [body]). */
    private fun fromServer(path: String, body: String): String {
        val user = FirebaseAuth.getInstance().currentUser!!
        // Signs in a second session as the same account by building the test server's id-token
        // string from the current user's uid and email.
        val session = otherPhone("POST", "authentication/v1/email", null, Json.parseToJsonElement("""{"token":"idtoken.${user.uid}.${user.email}"}"""))!!
        // Returns raw JSON text, which callers test with contains.
        return otherPhone("POST", path, session.jsonObject["ticket"]!!.jsonPrimitive.content, Json.parseToJsonElement(body)).toString()
    }

    @Test
    @Config(qualifiers = "h1200dp")
    fun renameAndDeleteAListFromItsDetails() {
        online()
        val activity = signIn("list-edit@example.test")
        getToKnowSeen()
        activity.createList("Home")
        activity.createList("Office")
        activity.openList()
        val title = { activity.findViewById<TextView>(R.id.action_bar_title)?.text?.toString()?.trim() }
        // The drawer's tile of a list switches the list screen to it.
        val drawer = activity.findViewById<DrawerLayout>(R.id.user_profile_drawer)
        drawer.openDrawer(GravityCompat.START, false)
        val tiles = activity.findViewById<ViewGroup>(R.id.shoppinglists_list)
        val tile = { name: String -> (0 until tiles.childCount).map { tiles.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.shopping_list_name)?.text?.trim() == name } }
        // For each name, taps its tile until the title matches; going to Office and then Home
        // forces a real switch, whichever list was open first.
        for (list in listOf("Office", "Home")) await { title() == list || false.also { tile(list)?.performClick() } }
        drawer.closeDrawer(GravityCompat.START, false)
        // Taken from Room before the rename, so its id stays usable afterwards.
        val shown = lists().single { it.name == "Home" }
        // Taps the title until the details are the current destination, then returns the shown
        // name field; it is used again before deleting.
        val details = {
            await { activity.navController.currentDestination?.id == R.id.shopping_list_details_destination || false.also { activity.findViewById<View>(R.id.action_bar_title).performClick() } }
            await { activity.findViewById<EditText>(R.id.shopping_list_detail_name)?.isShown == true }
            activity.findViewById<EditText>(R.id.shopping_list_detail_name)
        }

        // The list's title in the action bar opens its details (their first render fills in the name): rename it.
        val name = details()
        // Waits for the first render to fill in the old name, so that render cannot overwrite the
        // setText below.
        await { name.text.toString() == shown.name && activity.findViewById<View>(R.id.shopping_list_update_save_button)?.isShown == true }
        name.setText("Work")
        activity.findViewById<View>(R.id.shopping_list_update_save_button).performClick()
        await { lists().single { it.id == shown.id }.name == "Work" }
        // After saving, the details close: the name field is gone and the list is shown again.
        await { activity.findViewById<View>(R.id.shopping_list_detail_name) == null && activity.findViewById<View>(R.id.shoppinglist_list)?.isShown == true }
        // Up to 30 s, because uploads are gathered before they are sent; an empty oldHash asks for
        // the full data, which must contain the new name.
        await(30_000) { fromServer("shoppinglists/v1/data/", """{"shoppingListId":"${shown.id}","oldHash":""}""").contains("\"Work\"") }
        await { fromServer("shoppinglists/v1/", "[]").contains(shown.id.toString()) }

        // Delete it: after the confirmation it leaves Room and the user's lists on the server; the other list shows.
        await { title() == "Work" }
        details()
        // the delete button answers once the list's members have loaded
        await { activity.shown(R.id.dialog_button_positive) != null || false.also { activity.findViewById<View>(R.id.shopping_list_update_delete_button)?.performClick() } }
        // The dialog's positive button confirms the delete.
        activity.shown(R.id.dialog_button_positive)!!.performClick()
        // Room keeps only Office, and the screen has switched to it.
        await { lists().map { it.name } == listOf("Office") && title() == "Office" }
        // The deleted list's id must drop out of the user's lists on the server.
        await(30_000) { !fromServer("shoppinglists/v1/", "[]").contains(shown.id.toString()) }
    }

    @Test
    @Config(qualifiers = "h1200dp")
    fun swipeAnItemAwayAndRemoveSelectedItems() {
        online()
        val activity = signIn("item-edit@example.test")
        getToKnowSeen()
        activity.createList("Home")
        activity.openList()
        listOf("Milk", "Bread", "Gizmo").forEach { activity.typeAndAdd(it) }
        val list = lists().single().id
        // Counts Remove deltas in the full download with a regex over the raw JSON that allows
        // whitespace around the colon; expected 1 after the swipe and 3 after the multi-select.
        val removes = { Regex("\"type\"\\s*:\\s*\"Remove\"").findAll(fromServer("shoppinglists/v1/data/", """{"shoppingListId":"$list","oldHash":""}""")).count() }

        // ItemTouchHelper re-posts the end of a swipe at once while the list animates a change, and Robolectric moves the
        // clock only between messages: the main looper would spin at one instant for ever. Rows change without animation.
        activity.findViewById<RecyclerView>(R.id.shoppinglist_list).itemAnimator = null
        // A list refresh that lands during the swipe drops it, as on a phone: then the row is found and swiped again.
        await(60_000) {
            // reach returns null while it is still scrolling, and the swipe then waits for a later
            // pass.
            activity.reach("Milk")?.let { activity.findViewById<RecyclerView>(R.id.shoppinglist_list).swipeLeft(it) }
            // Success means Room holds two items and no Milk row is shown; if this 5 s wait fails,
            // the outer 60 s await swipes again.
            runCatching { await(5_000) { items().size == 2 && activity.row("Milk") == null } }.isSuccess
        }
        await(30_000) { removes() == 1 }

        // A long press starts the selection, a tap adds a row (each row found again just before, as the list may be rebound).
        val toolbar = activity.binding.shoppingListMultiSelectionToolbar
        // Compares the toolbar's count text with the formatted "selected" string for n items.
        val selected = { n: Int -> toolbar.findViewById<TextView>(R.id.selected_items_tv).text.toString() == activity.getString(R.string.storage_selected_item_count, n) }
        // A long click on Bread starts selection and is retried until the count reads 1.
        await { selected(1) || false.also { activity.reach("Bread")?.performLongClick() } }
        await { selected(2) || false.also { activity.reach("Gizmo")?.performClick() } }
        // The toolbar's remove asks first.
        await { toolbar.isShown }
        // Triggers the remove action by its menu id, without tapping the toolbar.
        toolbar.menu.performIdentifierAction(R.id.shopping_list_multiple_select_remove_items, 0)
        await { activity.shown(R.id.dialog_button_positive) != null }
        activity.shown(R.id.dialog_button_positive)!!.performClick()
        await { items().isEmpty() }
        // 3 is the swiped Milk plus Bread and Gizmo.
        await(30_000) { removes() == 3 }
    }
}
