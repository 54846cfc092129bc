/*
 * Robolectric end-to-end tests of the shopping list: a home-screen widget bound to one list,
 * creating a list with a buy and its undo, sorting and the category-order screen, editing an
 * item's details, and sharing a list by link and then joining it as another account. Each test
 * signs in through the AppTest base and builds its state through the real UI. Results are checked
 * in Room through the DAO, in views found by id, in started intents or in the test server's
 * request log. awaitNow steps the main looper in 10 ms steps where await's coarser step could let
 * the 5 s undo offer pass unseen.
 */
package com.briratia.hau.food.feature.shoppinglist

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.briratia.hau.food.application.main.view.MainActivity
import com.briratia.hau.food.feature.login.business.login.LoginManager
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListItem
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListViewModel
import com.briratia.hau.food.feature.shoppinglist.view.ShoppingListFragment
import com.briratia.hau.food.feature.widget.ShoppingListWidgetProvider
import com.briratia.hau.food.feature.widget.ShoppingListWidgetService
import com.briratia.hau.food.feature.widget.business.ShoppingListSelection
import com.briratia.hau.food.feature.widget.business.ShoppingListWidgetConfigurationViewModel
import com.briratia.hau.food.testing.AppTest
import com.briratia.hau.hngry.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

class ShoppingListTest : AppTest() {

    /**
     * Resolves any type from Koin's global context by its reified class.
     */
    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()
    private val dao get() = koin<ShoppingListDao>()
    private fun items(): List<ShoppingListItem> = runBlocking { dao.getAllItems() }

    /** A view shown by any fragment (dialogs included) of the activity. */
    private fun MainActivity.shown(id: Int): View? {
        fun all(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
            fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        // Returns the first match whether or not it is shown; callers that need visibility test
        // isShown or alpha themselves.
        return all(supportFragmentManager).firstNotNullOfOrNull { it.view?.findViewById(id) }
    }

    /** Waits for [condition] moving the app's clock 10 ms a step (await moves it 100 ms): the undo is offered for 5 s of it. */
    private fun awaitNow(condition: () -> Boolean) {
        // Gives up with a failed check once 20 000 ms by System.currentTimeMillis have passed
        // without the condition holding.
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not reached" }
            // Each step moves the looper 10 ms, then sleeps 20 ms of real time so background
            // threads can post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(20)
        }
    }

    private fun MainActivity.awaitRow(text: String) {
        // Waits until the row with [text] is bound.
        await { row(text) != null }
    }

    @Test
    fun homeScreenWidgetShowsTheConfiguredListBuysAndOpensTheApp() {
        val activity = signIn("widget@example.test")
        activity.createList("Widget")
        activity.openList()
        activity.typeAndAdd("Milk")
        val manager = android.appwidget.AppWidgetManager.getInstance(context)
        // Robolectric's shadow manager creates a widget instance of the provider with its layout
        // and returns its id.
        val widgetId = shadowOf(manager).createWidget(ShoppingListWidgetProvider::class.java, R.layout.widget_shopping_list)
        val config = koin<ShoppingListWidgetConfigurationViewModel>()
        // Binds the configuration to widgetId before the list is selected, so the selection is
        // stored for that widget.
        config.bindUi(widgetId)
        val list = runBlocking { dao.getLists() }.single().id
        config.selectShoppingList(ShoppingListSelection.SpecificList(list))
        // Creates the service through Robolectric and asks it for a view factory, passing the
        // widget id extra as the launcher's binding would.
        val factory = org.robolectric.Robolectric.buildService(ShoppingListWidgetService::class.java).create().get()
            .onGetViewFactory(android.content.Intent().putExtra(android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId))
        factory.onCreate()
        // onCreate and then onDataSetChanged load the rows; the count of 1 is the milk.
        factory.onDataSetChanged()
        assertEquals(1, factory.count)

        // As the launcher shows it: its collection adapter loads the rows, flagged as collection children so that their
        // fill-in intents are kept; tapping the row buys the item, tapping the header opens the app on the list.
        val widget = shadowOf(manager).getViewFor(widgetId)
        val rows = widget.findViewById<android.widget.ListView>(R.id.widget_list_view)
        rows.adapter = object : android.widget.BaseAdapter() {
            override fun getCount() = factory.count
            override fun getItem(position: Int) = null
            override fun getItemId(position: Int) = factory.getItemId(position)
            // addFlags is reached by reflection, because the SDK's public API does not expose it.
            override fun getView(position: Int, convertView: View?, parent: ViewGroup) = factory.getViewAt(position)
                .also { android.widget.RemoteViews::class.java.getMethod("addFlags", Int::class.java).invoke(it, 2) }.apply(context, parent)
        }
        // Measures and lays out the widget at 800 by 1200 px, so the ListView creates its row
        // children and getChildAt(0) exists.
        widget.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
        widget.layout(0, 0, 800, 1200)
        // Android hands an explicit broadcast to the manifest's receiver whatever its filter; Robolectric matches filters only.
        context.registerReceiver(ShoppingListWidgetProvider(), android.content.IntentFilter(ShoppingListWidgetProvider.ACTION_BUY_ITEM), android.content.Context.RECEIVER_NOT_EXPORTED)
        // Clicks row 0 with its position and the factory's item id, as the launcher does.
        rows.performItemClick(rows.getChildAt(0), 0, factory.getItemId(0))
        // Both must hold: the item is bought in Room and a toast was shown.
        await { items().single().isBought && org.robolectric.shadows.ShadowToast.getLatestToast() != null }
        widget.findViewById<View>(R.id.widget_header).performClick()
        val open = shadowOf(context as android.app.Application).nextStartedActivity
        assertEquals(MainActivity::class.java.name, open.component?.className)
        // The header's intent must open MainActivity and carry the list's id as a string extra.
        assertEquals(list.toString(), open.getStringExtra("EXTRA_SHOPPING_LIST_ID"))
    }

    @Test
    @Config(qualifiers = "h1200dp")
    fun createAListAddItemsBuyAndUndo() {
        val activity = signIn("lists@example.test")
        activity.createList("Home")
        assertEquals(listOf("Home"), runBlocking { dao.getLists() }.map { it.name })

        activity.openList()
        listOf("Milk", "Bread", "Gizmo").forEach { activity.typeAndAdd(it) }
        assertEquals(3, items().size)

        activity.awaitRow("Milk")
        activity.row("Milk")!!.performClick()
        // awaitNow keeps the clock inside the undo window, where await's bigger steps could run
        // past it.
        awaitNow { items().count { it.isBought } == 1 }
        // the snackbar that the adds showed is reused: undo once it offers to undo the buy
        val buyUndo = activity.getString(R.string.shopping_list_undo_buy, "Milk")
        awaitNow { (activity.window.decorView.find { it.id == com.google.android.material.R.id.snackbar_text } as? TextView)?.text?.toString() == buyUndo }
        awaitNow { activity.window.decorView.find { it.id == com.google.android.material.R.id.snackbar_action }?.isShown == true }
        // Taps the snackbar's action, the undo for the buy.
        activity.window.decorView.find { it.id == com.google.android.material.R.id.snackbar_action }!!.performClick()
        await { items().none { it.isBought } }
    }

    @Test
    @Config(qualifiers = "h1200dp")
    fun sortAlphabeticallyAndOpenCategoryOrder() {
        val activity = signIn("sort@example.test")
        activity.createList("Home")
        activity.openList()
        listOf("Milk", "Bread", "Gizmo").forEach { activity.typeAndAdd(it) }
        activity.awaitRow("Milk")
        shadowOf(activity).clickMenuItem(R.id.shopping_list_menu_sort)
        await { activity.shown(R.id.sort_alphabetically_label) != null }
        activity.shown(R.id.sort_alphabetically_label)!!.performClick()
        // The list's sortOrder enum is stored by its name.
        await { runBlocking { dao.getLists() }.single().sortOrder.name == "ALPHABETICALLY" }
        // Rows in screen order (the list's child order need not follow it once rows have moved); the first two suffice,
        // since rows with a product picture can be too tall for all three to be laid out.
        val names = { activity.findViewById<ViewGroup>(R.id.shoppinglist_list).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }
            .sortedBy { it.top }.mapNotNull { row -> (row.find { it.id == R.id.shoppinglist_item_name } as? TextView)?.text?.toString() } }
        // Alphabetical order puts Bread and Gizmo before Milk.
        await { names().take(2) == listOf("Bread", "Gizmo") }

        shadowOf(activity).clickMenuItem(R.id.shopping_list_menu_sort)
        await { activity.shown(R.id.edit_category_icon)?.isShown == true }
        // The category edit icon in the sort sheet opens the reorder screen.
        activity.shown(R.id.edit_category_icon)!!.performClick()
        await { activity.navController.currentDestination?.id == R.id.reorder_category_destination }
    }

    @Test
    @Config(qualifiers = "h1200dp")
    fun editAnItemInItsDetails() {
        val activity = signIn("details@example.test")
        activity.createList("Flat")
        activity.openList()
        activity.typeAndAdd("Milk")
        fun openDetails() {
            // The row may be rebound by a list refresh: tap again until the details open.
            await {
                // Taps the row's disclosure button on each poll until the details destination is
                // current.
                activity.row("Milk")?.find { it.id == R.id.button_details_disclosure }?.performClick()
                activity.navController.currentDestination?.id == R.id.shoppinglist_item_detail_destination
            }
            // A filled product name means the details have bound to the item.
            await { activity.findViewById<TextView>(R.id.productName)?.text?.isNotEmpty() == true }
        }
        // Returns the first EditText inside a panel; the cast fails if the panel has none.
        fun field(panel: Int) = activity.findViewById<View>(panel).find { it is EditText } as EditText
        openDetails()
        // The "Added" panel names who added the item.
        await { activity.findViewById<View>(R.id.addedPanel).find { it is TextView && it.isShown && it.text.toString() == "Test User" } != null }
        field(R.id.notePanel).setText("low fat")
        field(R.id.quantityPanel).setText("2")
        // Leaving the screen for the unit choice pauses it: note and quantity are saved.
        activity.findViewById<View>(R.id.unitPanel).performClick()
        await { activity.navController.currentDestination?.id == R.id.option_selection_destination }
        // The quantity is stored as a double, so the typed "2" becomes 2.0.
        await { items().single().let { it.note == "low fat" && it.quantity == 2.0 } }

        activity.navController.popBackStack()
        await { activity.findViewById<View>(R.id.buttonDelete)?.isShown == true }
        await { field(R.id.quantityPanel).text.isNotEmpty() }
        // Back from the choice: each field shows its own text, and the choice's title ("Select a unit") is gone.
        assertEquals("low fat", field(R.id.notePanel).text.toString())
        assertEquals("2", field(R.id.quantityPanel).text.toString())
        // The title from the unit choice must no longer be shown on the details screen.
        assertFalse(activity.findViewById<View>(R.id.action_bar_title).isShown)
        // A note changed and left with back is stored too.
        field(R.id.notePanel).setText("free range")
        activity.onBackPressedDispatcher.onBackPressed()
        await { activity.navController.currentDestination?.id == R.id.shopping_list_destination }
        // Going back from the details also saves the note.
        await { items().single().note == "free range" }
        await { activity.row("Milk")?.find { it is TextView && it.text.toString() == "free range" } != null }

        openDetails()
        // Delete removes the item from Room.
        activity.findViewById<View>(R.id.buttonDelete).performClick()
        await { items().isEmpty() }
    }

    @Test
    fun shareTheListByLinkAndJoinItFromAnotherAccount() {
        // The test server builds links on the app's share_url base, so the link in the share text
        // opens this app.
        server.setShareUrlBase("https://" + context.getString(R.string.share_url))
        online()
        val owner = signIn("owner@example.test")
        getToKnowSeen()
        owner.createList("Shared")
        owner.openList()
        owner.typeAndAdd("Milk")
        // The list's invite link comes with the refresh after the upload.
        await { runBlocking { dao.getLists() }.single().shareUrl.isNotEmpty() }
        shadowOf(owner).clickMenuItem(R.id.shopping_list_menu_share)
        // the invite button shows itself enabled once the screen has the link
        val enabled = owner.resources.getInteger(R.integer.shoppinglist_add_user_icon_alpha_enabled) / 100.0f
        await { owner.shown(R.id.button_add_member)?.alpha == enabled }
        owner.shown(R.id.button_add_member)!!.performClick()
        val started = mutableListOf<android.content.Intent>()
        // Drains every started activity on each poll into started, since the chooser can come
        // after other intents.
        await { generateSequence { shadowOf(owner).nextStartedActivity }.forEach { started += it }; started.any { it.action == android.content.Intent.ACTION_CHOOSER } }
        val chooser = started.first { it.action == android.content.Intent.ACTION_CHOOSER }
        // The share text sits in EXTRA_TEXT of the intent wrapped inside the chooser.
        val text = chooser.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!.getStringExtra(android.content.Intent.EXTRA_TEXT)!!
        // Takes the first https URL in the message and drops the trailing period that the regex's
        // character class also matches.
        val link = Regex("https://[\\w./-]+").find(text)!!.value.trimEnd('.')
        // At least two uploads to any deltas path must be logged before logging out, so the list
        // is on the server.
        await { server.requestLog().count { it.contains("/deltas/") } >= 2 }

        koin<LoginManager>().logout()
        // The second account signs in on the same activity after the first has logged out.
        signIn("member@example.test", activity = owner)
        getToKnowSeen()
        val view = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(link)).setPackage(context.packageName)
        // Resolves which of the app's activities handles the link, by the manifest's intent
        // filters.
        val receiver = context.packageManager.resolveActivity(view, 0)!!.activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val opened = org.robolectric.Robolectric.buildActivity(Class.forName(receiver) as Class<android.app.Activity>, view).setup().get()
        // The link activity starts MainActivity, and its next started intent is replayed into a
        // real MainActivity.
        val controller = org.robolectric.Robolectric.buildActivity(MainActivity::class.java, shadowOf(opened).nextStartedActivity).setup()
        val joined = controller.get()
        // The second account has not seen the current consent items yet: next, then "accept all".
        await { joined.findViewById<View>(R.id.consent_change_button_next)?.isShown == true }
        // As on a phone, the shown window has the input focus (the list screen looks for the link when it has it).
        controller.windowFocusChanged(true)
        joined.findViewById<View>(R.id.consent_change_button_next).performClick()
        await { joined.findViewById<View>(R.id.consent_button_accept_all)?.isShown == true }
        joined.findViewById<View>(R.id.consent_button_accept_all).performClick()
        // The joined account must hold the list named Shared and its one item.
        await { runBlocking { dao.getLists() }.any { it.name == "Shared" } && items().size == 1 }
    }
}
