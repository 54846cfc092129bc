/*
 * Drives the storage screen of a signed-up user under Robolectric: swiping items and groups away,
 * removing the expiry of selected items behind the subscription entitlement, the settings
 * sub-screens, and the compartment titles that stick to the top. openStorage creates the list,
 * waits for its first delta sync, opens storage and skips the setup wizard. Tests confirm each
 * change in the fragment's view-model data, on the stub server and, for deletions and the expiry
 * change, in the local DAO. Rows are reached by scrolling down from the top in steps, and Epoxy
 * models behind RecyclerView rows tell which row is which.
 */
package com.briratia.hau.food.feature.storage

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.briratia.hau.food.application.main.view.MainActivity
import com.briratia.hau.food.feature.payment.business.entitlement.EntitlementType
import com.briratia.hau.food.feature.payment.business.entitlement.EntitlementsProvider
import com.briratia.hau.food.feature.payment.business.entitlement.isGranted
import com.briratia.hau.food.feature.payment.business.subscription.DownloadSubscriptionsUseCase
import com.briratia.hau.food.feature.shoppinglist.business.add.ShoppingListAddItemSource
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListRepositoryInterface
import com.briratia.hau.food.feature.storage.business.StorageRecommendationEngine
import com.briratia.hau.food.feature.storage.business.database.StorageDao
import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentType
import com.briratia.hau.food.feature.storage.business.model.StorageItemExpiration
import com.briratia.hau.food.feature.storage.view.notification.StorageDestinationReason
import com.briratia.hau.food.feature.storage.view.profile.StorageProfileCreationFragment
import com.briratia.hau.food.feature.storage.view.profile.StorageProfileQuestionFragment
import com.briratia.hau.food.feature.storage.view.settings.StorageSettingsFragment
import com.briratia.hau.food.feature.storage.view.settings.option.StorageSettingsOptionFragment
import com.briratia.hau.food.feature.storage.view.storage.StorageFragment
import com.briratia.hau.food.feature.storage.view.storage.StorageViewItemGroup
import com.briratia.hau.food.testing.AppTest
import com.briratia.hau.hngry.AppNavigationDirections
import com.briratia.hau.hngry.ListStorageCompartmentBindingModel_
import com.briratia.hau.hngry.ListStorageItemBindingModel_
import com.briratia.hau.hngry.ListStorageItemHeaderBindingModel_
import com.briratia.hau.hngry.R
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import stubs.server.ReplacementServer

/** Actions on the storage overview: swipe to delete, remove expiry of selected items, the settings sub-screens. */
class StorageActionsTest : AppTest() {

    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    /**
     * The nav host's primary navigation fragment is the shown destination; null before the nav
     * host fragment exists.
     */
    private fun MainActivity.fragment(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment

    /**
     * Waits for the type and for the view, because a fragment is added before its view is created.
     * fragment() is read anew on each call because the destination can change between calls.
     */
    private inline fun <reified T : Fragment> MainActivity.awaitFragment(): T {
        await { fragment() is T && fragment()!!.view != null }
        return fragment() as T
    }

    /**
     * Queries the repository on every use; single() throws unless exactly one list exists.
     */
    private val listId get() = runBlocking { koin<ShoppingListRepositoryInterface>().getLists().single().id }

    /**
     * All compartments' groups in compartment order; the !! throws if view data hasn't arrived
     * yet.
     */
    private val StorageFragment.groups: List<StorageViewItemGroup>
        get() = viewModel.viewData.value!!.items.flatMap { it.storageItemGroups }

    private fun subscribe() {
        // The server records the entitlement for the signed-in uid; the app learns of it only
        // after the download use case below runs.
        server.grantEntitlement(FirebaseAuth.getInstance().currentUser!!.getUid(), ReplacementServer.SKU_YEARLY)
        runBlocking { koin<DownloadSubscriptionsUseCase>()() }
        await { koin<EntitlementsProvider>().isGranted(EntitlementType.XtraHngry) }
    }

    /** Signs up with the list "Home", opens storage as the bottom bar does and skips the setup wizard (as StorageTest). */
    private fun openStorage(email: String): Pair<MainActivity, StorageFragment> {
        val activity = signIn(email)
        activity.createList("Home")
        // A 200 to the PUT of this list's deltas shows the list reached the server, so later
        // server.storageItems(listId) calls address a known list.
        await { server.requestLog().any { it.startsWith("PUT /shoppinglists/v1/$listId/deltas/") && it.endsWith(" 200") } }
        activity.navController.navigate(AppNavigationDirections.actionGlobalStorageDestination(StorageDestinationReason.None))
        // Answers the setup dialog with its skip tag, as tapping its positive button would.
        activity.awaitFragment<StorageProfileCreationFragment>().onPositiveButtonTapped("tag_skip_setup_dialog")
        val storage = activity.awaitFragment<StorageFragment>()
        // Waits until loading has ended and compartments exist, so groups can be read without null
        // data.
        await { storage.viewModel.viewData.value?.let { !it.isProgressIndicatorShown && it.items.isNotEmpty() } == true }
        return activity to storage
    }

    /** Adds the [index]th add-to-storage suggestion [times] times; returns its group once the list shows it. */
    private fun StorageFragment.addSuggestion(index: Int, times: Int = 1): StorageViewItemGroup {
        // Recommendations are fetched anew, and index needs at least index + 1 of them.
        val suggestion = runBlocking { koin<StorageRecommendationEngine>().getRecommendations(listId) }[index]
        // The group keys that exist before the add, so the new group is the one whose key isn't
        // among them.
        val before = groups.map { it.groupKey }
        repeat(times) {
            // Each add waits for the server's item count to grow before the next one starts, so
            // times = 2 yields one group of two items.
            val count = server.storageItems(listId).size
            viewModel.addItem(suggestion.item, ShoppingListAddItemSource.Recommendation)
            await { server.storageItems(listId).size > count }
        }
        // closing the search refreshes the list once the add has finished
        await { viewModel.productSearchWasClosed(); groups.any { it.groupKey !in before && it.storageItems.size == times } }
        // With more than one new group, the first in compartment order is returned.
        return groups.first { it.groupKey !in before }
    }

    /** The row of the storage list whose model matches, scrolled to from the top as a user scrolls down to it. */
    private fun StorageFragment.row(matches: (EpoxyModel<*>) -> Boolean): View {
        // Waits until layout has run and rows exist, then a large negative scroll returns the list
        // to its top.
        val list = requireView().findViewById<RecyclerView>(R.id.compartments)
        await { !list.isLayoutRequested && list.childCount > 0 }
        list.scrollBy(0, -100_000)
        // a row counts once a finger on it reaches it (and not the compartment title that sticks to the top)
        fun shown() = (0 until list.childCount).map(list::getChildAt).firstOrNull { row ->
            matches((list.getChildViewHolder(row) as EpoxyViewHolder).model) && list.findChildViewUnder(row.width * 0.9f, row.top + row.height / 2f) == row
        }
        // Each poll that finds nothing scrolls 30 px down; false.also scrolls and still answers
        // false.
        await { shown() != null || false.also { list.scrollBy(0, 30) } }
        // Looked up again, since the row found during the wait can have been rebound to another
        // position since.
        return shown()!!
    }

    /** Waits until the list and its sync have been still for a while, so that no refresh lands during a swipe. */
    private fun StorageFragment.settle() {
        // last pairs the view data with the request-log length; any change to either restarts the
        // quiet period.
        var last: Any? = null
        var since = 0L
        await {
            val now = viewModel.viewData.value to server.requestLog().size
            if (now != last) { last = now; since = System.currentTimeMillis() }
            // Ends after 1.5 s with no change, or when await gives up.
            System.currentTimeMillis() - since > 1_500
        }
    }

    @Test
    fun swipingAnItemOrAGroupDeletesItEverywhere() {
        val (_, storage) = openStorage("storage-swipe@example.test")
        // A single item is added, then a group of two from another suggestion.
        val single = storage.addSuggestion(0)
        val group = storage.addSuggestion(1, times = 2)
        val dao = koin<StorageDao>()

        // The single item is swiped by its item row and the group by its header row.
        for ((swiped, modelClass) in listOf(single to ListStorageItemBindingModel_::class.java, group to ListStorageItemHeaderBindingModel_::class.java)) {
            val ids = swiped.storageItems.map { it.id }
            fun swipedRow() = storage.row { model ->
                modelClass.isInstance(model) && ((model as? ListStorageItemBindingModel_)?.storageItemId()?.let { it in ids }
                    ?: ((model as ListStorageItemHeaderBindingModel_).groupKey() == swiped.groupKey))
            }
            // the swiped row leaves the list (the touch helper lets the next swipe start only then); a list refresh
            // that lands during the swipe drops it, as on a phone: then the row is swiped again
            fun listed() = storage.groups.any { it.groupKey == swiped.groupKey }
            // Assigned in the loop, which runs at least once because the new group is still listed
            // after addSuggestion.
            lateinit var row: View
            var swipes = 0
            // The check of swipes++ < 4 allows attempts numbered 0 to 3, four swipes in all.
            while (listed() && swipes++ < 4) {
                storage.settle()
                row = swipedRow().also { storage.requireView().findViewById<RecyclerView>(R.id.compartments).swipeLeft(it) }
                // runCatching swallows a timed-out wait of 10 s, so the loop can settle and swipe
                // again.
                runCatching { await(10_000) { !row.isAttachedToWindow && !listed() } }
            }
            // After the loop the row and its group must be gone from the view, the view data, the
            // server and the DAO; if four swipes didn't succeed, these waits fail.
            await { !row.isAttachedToWindow }
            await { !listed() }
            await { ids.none { it.stringValue in server.storageItems(listId) } }
            assertTrue(ids.all { runBlocking { dao.getStorageItem(it.uuidValue) } == null })
        }
        // With both groups deleted, no group is left.
        assertTrue(storage.groups.isEmpty())
    }

    @Test
    fun removingTheExpiryOfSelectedItemsNeedsXtraHngry() {
        val (activity, storage) = openStorage("storage-noexpiry@example.test")
        val group = storage.addSuggestion(0)
        val id = group.storageItems.single().id
        val toolbar = activity.findViewById<Toolbar>(R.id.multi_selection_toolbar)

        fun selectAndRemoveExpiry(screen: StorageFragment) {
            // Select mode is entered only when nothing is selected, so the helper serves both the
            // first screen and the one shown after payment.
            if (screen.viewModel.viewData.value!!.selectedItems.isEmpty()) {
                shadowOf(activity).clickMenuItem(R.id.storage_menu_select_mode)
                screen.row { (it as? ListStorageItemBindingModel_)?.storageItemId() == id }.performClick()
                await { screen.viewModel.viewData.value!!.selectedItems == setOf(id) }
            }
            // The menu action is run only once the toolbar and its item are visible.
            await { toolbar.isShown && toolbar.menu.findItem(R.id.storage_multiple_select_no_expiration).isVisible }
            toolbar.menu.performIdentifierAction(R.id.storage_multiple_select_no_expiration, 0)
        }

        // without the subscription: the payment screen, nothing changes
        selectAndRemoveExpiry(storage)
        await { activity.navController.currentDestination?.id == R.id.payment_destination }
        // != false passes for true and for a missing field, so only an explicit false counts as a
        // change.
        assertTrue(server.storageItems(listId)[id.stringValue]!!["hasExpiration"] != false)
        // Popping the payment screen returns to storage.
        activity.navController.popBackStack()

        subscribe()
        // The shown storage fragment is fetched anew after returning, since the earlier reference
        // may no longer be the shown instance.
        val back = activity.awaitFragment<StorageFragment>()
        selectAndRemoveExpiry(back)
        await { server.storageItems(listId)[id.stringValue]!!["hasExpiration"] == false }
        await { back.groups.single().storageItems.single().expiration == StorageItemExpiration.NoExpiration }
        // The local DAO must keep one location entry for the item, with its expiry off.
        val stored = runBlocking { koin<StorageDao>().getStorageLocationInfo(listId) }.filter { it.storageItemId == id.uuidValue }
        assertEquals(listOf(false), stored.map { it.hasExpiration })
    }

    /** The topmost row of the list [listId] on the shown screen that shows all [texts], scrolled to as a user scrolls down. */
    private fun MainActivity.row(listId: Int, vararg texts: String): View {
        // A view has the text if it is a TextView with exactly that string, or if any descendant
        // has it.
        fun View.hasText(text: String): Boolean = this is TextView && this.text.toString() == text ||
            this is ViewGroup && (0 until childCount).any { getChildAt(it).hasText(text) }
        // Waits until the shown screen's list has adapter items, so scrolling has rows to reach.
        await { fragment()?.view?.findViewById<RecyclerView>(listId)?.adapter?.itemCount?.let { it > 0 } == true }
        val list = fragment()!!.requireView().findViewById<RecyclerView>(listId)
        list.scrollBy(0, -100_000)
        // The first attached child, in child order, that shows every text.
        fun row(): View? = (0 until list.childCount).map(list::getChildAt).firstOrNull { row -> texts.all { row.hasText(it) } }
        // Each poll that finds nothing scrolls half the list height.
        await { row() != null || false.also { list.scrollBy(0, list.height / 2) } }
        return row()!!
    }

    @Test
    fun settingsChangeTheRemovalTimeAndSwitchACompartmentOff() {
        val (activity, _) = openStorage("storage-settings-change@example.test")
        val fridge = StorageCompartmentType.Fridge.id.toString()
        val freezer = StorageCompartmentType.Freezer.id.toString()
        shadowOf(activity).clickMenuItem(R.id.storage_menu_settings)
        activity.awaitFragment<StorageSettingsFragment>()

        // removal time of the fridge: 7 days after expiry
        val threeDays = activity.resources.getQuantityString(R.plurals.storage_settings_removal_days, 3, 3)
        activity.row(R.id.settings, activity.getString(R.string.storage_settings_removal_fridge), threeDays).performClick()
        activity.awaitFragment<StorageSettingsOptionFragment>()
        val sevenDays = activity.resources.getQuantityString(R.plurals.storage_settings_removal_days, 7, 7)
        activity.row(R.id.options, sevenDays).performClick()
        activity.awaitFragment<StorageSettingsFragment>()
        // The server keeps the removal days per compartment id, and the fridge's entry becomes 7.
        await { (server.storageCompartments(listId)[fridge] as? Number)?.toInt() == 7 }
        // Called only to wait until the fridge row shows seven days.
        activity.row(R.id.settings, activity.getString(R.string.storage_settings_removal_fridge), sevenDays)

        // the freezer switched off (the storage locations come first on the screen)
        activity.row(R.id.settings, activity.getString(R.string.storage_settings_compartment_freezer)).performClick()
        // Answering no switches the freezer off.
        activity.awaitFragment<StorageProfileQuestionFragment>().requireView().findViewById<View>(R.id.option_no).performClick()
        activity.awaitFragment<StorageSettingsFragment>()
        // A switched-off compartment has no key on the server.
        await { freezer !in server.storageCompartments(listId) }

        activity.navController.popBackStack()
        val storage = activity.awaitFragment<StorageFragment>()
        // Waits for the storage screen to drop the freezer; the remaining three compartments keep
        // their order.
        await { storage.viewModel.viewData.value?.items?.map { it.type }?.contains(StorageCompartmentType.Freezer) == false }
        assertEquals(
            listOf(StorageCompartmentType.Fridge, StorageCompartmentType.Pantry, StorageCompartmentType.SupplyCloset),
            storage.viewModel.viewData.value!!.items.map { it.type },
        )
    }

    @Test
    fun everyCompartmentTitleSticksToTheTopOfTheList() {
        val (_, storage) = openStorage("storage-sticky@example.test")
        storage.addSuggestion(0)
        val adapter = storage.requireView().findViewById<RecyclerView>(R.id.compartments).adapter as EpoxyControllerAdapter
        // Adapter positions whose model is a compartment title.
        fun titles() = (0 until adapter.itemCount).filter { adapter.getModelAtPosition(it) is ListStorageCompartmentBindingModel_ }
        // the four compartments' titles, after the search and sort headers and the product's row
        await { titles().size == 4 }
        // the rows that the list's layout manager keeps at the top while their compartment is scrolled through
        assertEquals(titles(), (0 until adapter.itemCount).filter { adapter.isStickyHeader(it) })
    }
}
