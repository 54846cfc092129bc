/*
 * Reorders a list's categories by dragging and checks every place the order ends up. The test
 * signs in and adds two products. It opens the reorder screen from the sort dialog and drags the
 * later item's category above the first row with synthetic touch events. It then expects that
 * category first in the stored preferences and on the reorder screen, that item first on the list
 * screen, and the same order in the user's profile on the server. Helpers flatten view and
 * fragment trees, so views are found wherever they are nested.
 */
package com.briratia.hau.food.feature.category

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.briratia.hau.food.application.core.repository.asText
import com.briratia.hau.food.application.main.view.MainActivity
import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListViewModel
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.feature.shoppinglist.repository.preferences.ShoppingListPreferences
import com.briratia.hau.food.feature.shoppinglist.view.ShoppingListFragment
import com.briratia.hau.food.testing.AppTest
import com.briratia.hau.hngry.R
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

class CategoryReorderTest : AppTest() {

    /**
     * A getter, so the DAO is looked up in Koin each time it is used.
     */
    private val dao get() = GlobalContext.get().get<ShoppingListDao>()

    /**
     * Preorder flattening: a view, then each child's subtree in child order.
     */
    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    /** The item names of the list screen, top to bottom. */
    private fun MainActivity.itemNames(): List<String> = findViewById<View>(R.id.shoppinglist_list).all()
        .filter { it.id == R.id.shoppinglist_item_name && it.isShown }.sortedBy { IntArray(2).also(it::getLocationInWindow)[1] }
        .map { (it as TextView).text.toString() }

    /** Drags the row at [from] by its handle, as a finger does, until it is above the first row, and lets go. */
    private fun RecyclerView.dragToTop(from: Int) {
        // The !! requires the row to be laid out; the test waits for position 0, and the tall
        // screen lets the other rows fit.
        val row = findViewHolderForAdapterPosition(from)!!.itemView
        val handle = row.findViewById<View>(R.id.reorder_category_button)
        // The handle's centre in the RecyclerView's coordinates, from the row's offset plus the
        // handle's offset in the row. For example, a row at top 300 with a handle at top 10 and
        // height 40 gives y = 330.
        val x = row.left + handle.left + handle.width / 2f
        var y = row.top + handle.top + handle.height / 2f
        val start = SystemClock.uptimeMillis()
        fun send(action: Int) {
            // Every event shares the gesture's downTime start and carries the current time. Idling
            // the main looper 20 ms after each one lets the list react before the next move.
            dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, x, y, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        send(MotionEvent.ACTION_DOWN)
        // Aims a full row height above the top of the dragged row. With row top 300 and height
        // 100, end = 330 - 300 - 100 = -70, and steps of 100/3 take about twelve moves to get
        // there.
        val end = y - row.top - row.height
        while (y > end) { y -= row.height / 3f; send(MotionEvent.ACTION_MOVE) }
        send(MotionEvent.ACTION_UP)
    }

    /**
     * The h2400dp qualifier gives a tall screen so that the category rows and the first list rows
     * are laid out.
     */
    @Test
    @Config(qualifiers = "h2400dp")
    fun draggingACategoryToTheTopReordersTheListAndTheProfile() {
        val activity = signIn("reorder@example.test")
        getToKnowSeen()
        activity.createList("Home")
        activity.openList()
        // The destructuring below needs exactly two stored items.
        listOf("Milk", "Bread").forEach { activity.typeAndAdd(it) }

        // Sort dialog -> "reorder categories": the screen lists the list's categories in their stored order.
        val list = runBlocking { dao.getLists() }.single()
        val preferences = GlobalContext.get().get<ShoppingListPreferences>()
        // The sort menu item opens a dialog whose edit icon leads to the reorder screen.
        shadowOf(activity).clickMenuItem(R.id.shopping_list_menu_sort)
        // Dialogs may be nested in child fragment managers, so every fragment at every depth is
        // searched for the view.
        fun all(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        fun shown(id: Int): View? = all(activity.supportFragmentManager).firstNotNullOfOrNull { it.view?.findViewById<View>(id) }
        await { shown(R.id.edit_category_icon)?.isShown == true }
        shown(R.id.edit_category_icon)!!.performClick()
        await { activity.navController.currentDestination?.id == R.id.reorder_category_destination }
        await { activity.findViewById<RecyclerView>(R.id.reorder_category_list)?.findViewHolderForAdapterPosition(0) != null }
        // Category ids as strings, in the order the reorder screen shows them.
        val order = preferences.getCategoryOrderList(list.id.toString()).toList()
        val rows = activity.findViewById<RecyclerView>(R.id.reorder_category_list)
        // The item whose category comes later is moved to the top with its category.
        val (_, second) = runBlocking { dao.getAllItems() }.sortedBy { order.indexOf(it.categoryId.toString()) }
        val moved = second.categoryId.toString()
        // The row's adapter position is taken to equal the category's index in the stored order.
        val position = order.indexOf(moved)
        val name = { i: Int -> rows.findViewHolderForAdapterPosition(i)?.itemView?.findViewById<TextView>(R.id.category_name)?.text?.toString() }
        val movedName = name(position)

        rows.dragToTop(position)
        // The moved id first, then the rest in their old order: [a, b, c] with c moved gives [c,
        // a, b].
        val expected = listOf(moved) + (order - moved)
        // The stored order must change during the drag itself, before the screen is left.
        await { preferences.getCategoryOrderList(list.id.toString()) == expected }
        await { name(0) == movedName }

        // Leaving the screen sends the order to the user's profile; the list shows the moved category's item first.
        activity.onBackPressedDispatcher.onBackPressed()
        await { activity.navController.currentDestination?.id == R.id.shopping_list_destination }
        // (Only the first rows need be laid out: rows with a product picture are tall.)
        await { activity.itemNames().firstOrNull()?.lowercase() == second.productName.asText(context).lowercase() }
        // The server profile is keyed by the Firebase user's uid.
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        await {
            @Suppress("UNCHECKED_CAST")
            val settings = server.profileOf(uid)?.get("shoppingListSettings") as? List<Map<String, Any?>>
            // The profile's settings entry for this list must carry exactly the expected order.
            settings?.singleOrNull { it["shoppingListId"] == list.id.toString() }?.get("categorySortOrder") == expected
        }
    }
}
