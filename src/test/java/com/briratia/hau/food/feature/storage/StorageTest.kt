/*
 * Robolectric tests of the storage feature that drive MainActivity the way a user does: sign up,
 * create a list, open storage, add, edit and select items, and follow the menus and the setup
 * reminder. The helpers build on each other: signInWithList waits until the new list is uploaded,
 * openStorage adds an optional subscription and skips the wizard, and addSuggestion adds one
 * recommendation and returns its new group. Outcomes are read from the fragments' view models,
 * from the navigation destination and from the stub server's request log. Before each action,
 * tests take a snapshot of storagePuts(), then await a higher count, because uploads finish
 * asynchronously.
 */
package com.briratia.hau.food.feature.storage

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.airbnb.epoxy.EpoxyViewHolder
import com.briratia.hau.food.application.main.view.MainActivity
import com.briratia.hau.food.feature.notification.business.NotificationType
import com.briratia.hau.food.feature.payment.business.subscription.DownloadSubscriptionsUseCase
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListRepositoryInterface
import com.briratia.hau.food.feature.storage.business.StoragePreferences
import com.briratia.hau.food.feature.storage.business.StorageRecommendationEngine
import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentType
import com.briratia.hau.food.feature.storage.usecase.ScheduleStorageNotificationUseCase
import com.briratia.hau.food.feature.storage.view.detail.StorageItemDetailFragment
import com.briratia.hau.food.feature.storage.view.notification.StorageDestinationReason
import com.briratia.hau.food.feature.storage.view.notification.StorageNotificationWorker
import com.briratia.hau.food.feature.storage.view.onboarding.StorageOnboardingFragment
import com.briratia.hau.food.feature.storage.view.profile.StorageProfileCreationFragment
import com.briratia.hau.food.feature.storage.view.storage.StorageFragment
import com.briratia.hau.food.feature.storage.view.storage.StorageViewItemGroup
import com.briratia.hau.food.feature.shoppinglist.business.add.ShoppingListAddItemSource
import com.briratia.hau.food.testing.AppTest
import com.briratia.hau.hngry.AppNavigationDirections
import com.briratia.hau.hngry.ListStorageItemBindingModel_
import com.briratia.hau.hngry.R
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import stubs.server.ReplacementServer

class StorageTest : AppTest() {

    /**
     * Resolves T from the global Koin context by its reified type, so callers name the wanted type
     * as koin<X>().
     */
    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    /**
     * The primary navigation fragment of the nav host's child manager is the destination currently
     * shown; the result is null while the nav host is not yet attached.
     */
    private fun MainActivity.fragment(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment

    private inline fun <reified T : Fragment> MainActivity.awaitFragment(): T {
        // The type check alone is not enough, because a fragment can already be primary before its
        // view exists. fragment() is read again on each poll because navigation replaces it.
        await { fragment() is T && fragment()!!.view != null }
        return fragment() as T
    }

    /**
     * Polls until the current destination id matches, so it serves as the check that a navigation
     * happened.
     */
    private fun MainActivity.at(destination: Int) = await { navController.currentDestination?.id == destination }

    /**
     * Flattens the groups of every compartment into one list. The !! throws if viewData has no
     * value yet, so use it only after openStorage has awaited loaded data.
     */
    private val StorageFragment.groups: List<StorageViewItemGroup>
        get() = viewModel.viewData.value!!.items.flatMap { it.storageItemGroups }

    /** Signs [email] up and creates the shopping list "Home" on the create-list screen, as a new user does. */
    private fun signInWithList(email: String): MainActivity {
        val activity = signIn(email)
        activity.createList("Home")
        // the new list reaches the server before storage changes are sent for it
        await { server.requestLog().any { it.startsWith("PUT /shoppinglists/v1/$listId/deltas/") && it.endsWith(" 200") } }
        return activity
    }

    /**
     * Queries the repository again on every read. single() throws unless there is exactly one
     * list, so this holds only after signInWithList has created "Home".
     */
    private val listId get() = runBlocking { koin<ShoppingListRepositoryInterface>().getLists().single().id }

    /** Storage uploads of this test's list that the server took. */
    private fun storagePuts() = server.requestLog().count { it.startsWith("PUT /storage/v1/$listId/") && it.endsWith(" 200") }

    /** Signs up, (optionally) subscribes, opens storage as the bottom bar does and skips the setup wizard. */
    private fun openStorage(email: String, subscribed: Boolean = false): Pair<MainActivity, StorageFragment> {
        // Sends Robolectric's log output to standard output so the app's logs appear in the test
        // run.
        ShadowLog.stream = System.out
        val activity = signInWithList(email)
        if (subscribed) {
            // Grants the yearly entitlement to the signed-in Firebase user on the stub server; the
            // !! assumes sign-in left a current user.
            server.grantEntitlement(FirebaseAuth.getInstance().currentUser!!.getUid(), ReplacementServer.SKU_YEARLY)
            // Downloads subscriptions so the app knows about the entitlement before storage is
            // opened.
            runBlocking { koin<DownloadSubscriptionsUseCase>()() }
        }
        activity.navController.navigate(AppNavigationDirections.actionGlobalStorageDestination(StorageDestinationReason.None))
        // The first visit shows profile creation. Answering the skip dialog's positive button,
        // identified by its tag, leads to the storage screen.
        activity.awaitFragment<StorageProfileCreationFragment>().onPositiveButtonTapped("tag_skip_setup_dialog")
        val storage = activity.awaitFragment<StorageFragment>()
        // Waits until loading has finished and at least one compartment is shown.
        await { storage.viewModel.viewData.value?.let { !it.isProgressIndicatorShown && it.items.isNotEmpty() } == true }
        return activity to storage
    }

    /** Adds the [index]th suggestion of the add-to-storage list, as tapping it in the product search does. */
    private fun StorageFragment.addSuggestion(index: Int): StorageViewItemGroup {
        // Indexes into the recommendations for this list, which throws if there are fewer than
        // index + 1.
        val suggestion = runBlocking { koin<StorageRecommendationEngine>().getRecommendations(listId) }[index]
        // The keys and the upload count taken before the add let the new group be found by
        // difference and the add's upload be detected.
        val before = groups.map { it.groupKey }
        val puts = storagePuts()
        viewModel.addItem(suggestion.item, ShoppingListAddItemSource.Recommendation)
        await { storagePuts() > puts }
        // closing the search refreshes the list once the add has finished (as a user closes it after the add)
        await { viewModel.productSearchWasClosed(); groups.size > before.size }
        // Assumes the add created a new group rather than joining an existing one; first throws
        // otherwise.
        return groups.first { it.groupKey !in before }
    }

    /** A finger's tap on the middle of [view] where it is on screen (a view without a size can't be hit). */
    private fun MainActivity.tap(view: View) {
        // Window coordinates match what the decor view expects for dispatched touches.
        val at = IntArray(2).also(view::getLocationInWindow)
        val start = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Both events share the down time start; x and y are the view's centre, and the meta
            // state is 0.
            val event = MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0)
            window.decorView.dispatchTouchEvent(event)
            event.recycle()
        }
        // Idles the main looper so that click handlers posted by the touch have run before the
        // caller continues.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun skippingTheSetupShowsTheDefaultCompartments() {
        // Skipping the wizard is expected to produce exactly these four compartments, in this
        // order.
        val (_, storage) = openStorage("storage-skip@example.test")
        assertEquals(
            // the supply closet follows the pantry (SetCompartmentAvailabilityCommand)
            listOf(StorageCompartmentType.Fridge, StorageCompartmentType.Freezer, StorageCompartmentType.Pantry, StorageCompartmentType.SupplyCloset),
            storage.viewModel.viewData.value!!.items.map { it.type },
        )
        // Skipping already uploaded storage data for the list.
        assertTrue(storagePuts() > 0)
    }

    @Test
    fun theWizardSavesTheAnsweredCompartments() {
        ShadowLog.stream = System.out
        val activity = signInWithList("storage-wizard@example.test")
        activity.navController.navigate(AppNavigationDirections.actionGlobalStorageDestination(StorageDestinationReason.None))
        // Taps the button that starts the question wizard instead of skipping it.
        activity.awaitFragment<StorageProfileCreationFragment>().requireView().findViewById<View>(R.id.button_set_up_now).performClick()
        // fridge yes, 0° zone no, freezer yes, dry stock no
        var title: CharSequence? = null
        for (option in listOf(R.id.option_yes, R.id.option_no, R.id.option_yes, R.id.option_no)) {
            // title starts as null, so the first poll accepts any title. Later polls wait for a
            // different title, which marks the next question being shown, so an answer is never
            // clicked on the old question.
            await { activity.fragment()?.view?.findViewById<TextView>(R.id.question_title)?.text?.let { it != title } == true }
            val question = activity.fragment()!!.requireView()
            title = question.findViewById<TextView>(R.id.question_title).text
            question.findViewById<View>(option).performClick()
            question.findViewById<View>(R.id.button_next).performClick()
        }
        val storage = activity.awaitFragment<StorageFragment>()
        await { storage.viewModel.viewData.value?.items?.isNotEmpty() == true }
        // Only the compartments answered "yes" remain.
        assertEquals(listOf(StorageCompartmentType.Fridge, StorageCompartmentType.Freezer), storage.viewModel.viewData.value!!.items.map { it.type })
    }

    @Test
    fun addedItemsCanBeEditedInTheDetailAndDeleted() {
        val (activity, storage) = openStorage("storage-detail@example.test", subscribed = true)
        val group = storage.addSuggestion(0)
        val puts = storagePuts()
        // At least two uploads: the one made when the wizard was skipped and the one that
        // addSuggestion awaited.
        assertTrue(puts >= 2)

        // the details button of the item's row, scrolled to as a user scrolls down to it: wholly on screen and not
        // under the sticky compartment title
        val list = storage.requireView().findViewById<RecyclerView>(R.id.compartments)
        // Only attached rows are searched. A row counts when its Epoxy model holds the added
        // item's id and a hit test at 90% of its width, half way down, finds the row itself.
        fun details() = (0 until list.childCount).map(list::getChildAt).firstOrNull {
            ((list.getChildViewHolder(it) as EpoxyViewHolder).model as? ListStorageItemBindingModel_)?.storageItemId() == group.storageItems.first().id &&
                list.findChildViewUnder(it.width * 0.9f, it.top + it.height / 2f) == it
        }?.findViewById<View>(R.id.button_details_disclosure)?.takeIf { button ->
            Rect().let { button.getGlobalVisibleRect(it) && it.width() == button.width && it.height() == button.height }
        }
        // Each failed poll scrolls 30 pixels; false.also keeps the condition false while it
        // scrolls, so the loop ends only once the button is fully visible.
        await { details() != null || false.also { list.scrollBy(0, 30) } }
        // A real tap instead of performClick, so hit testing proves the button can be reached.
        activity.tap(details()!!)
        val detail = activity.awaitFragment<StorageItemDetailFragment>()
        await { detail.requireView().findViewById<TextView>(R.id.productName).text.isNotEmpty() }
        detail.requireView().findViewById<View>(R.id.notePanel).findViewById<EditText>(R.id.text_input).setText("opened")
        detail.viewModel.onNavigateBack()
        val back = activity.awaitFragment<StorageFragment>()
        await { back.groups.any { it.note == "opened" } }
        assertTrue(storagePuts() > puts)

        // delete from the detail screen
        back.viewModel.displayItemDetailView(back.groups.first().storageItems.first())
        val detail2 = activity.awaitFragment<StorageItemDetailFragment>()
        await { detail2.requireView().findViewById<TextView>(R.id.productName).text.isNotEmpty() }
        // Deleting returns to storage, where the list is expected to end up empty.
        detail2.requireView().findViewById<View>(R.id.buttonDelete).performClick()
        val after = activity.awaitFragment<StorageFragment>()
        await { after.groups.isEmpty() }
    }

    @Test
    fun multiSelectAddsToTheShoppingListAndDeletes() {
        val (_, storage) = openStorage("storage-multi@example.test", subscribed = true)
        storage.addSuggestion(0)
        storage.addSuggestion(1)
        val vm = storage.viewModel
        fun selectBoth() {
            // Enters multi-select mode; in that mode a click on an item selects it instead of
            // opening it.
            vm.toggleMultiSelect()
            // Selects the first item of each group, which is one item per group, giving two items.
            storage.groups.forEach { vm.onClick(it.storageItems.first()) }
            await { vm.viewData.value!!.selectedItems.size == 2 }
        }
        selectBoth()
        vm.addSelectedItemsToShoppingList()
        // Expects exactly two shopping list items, so the list must have started empty.
        await { runBlocking { koin<ShoppingListRepositoryInterface>().getItems() }.size == 2 }
        // A successful add ends multi-select mode and clears the selection: select both again to delete them.
        await { !vm.viewData.value!!.inMultiSelectMode }
        selectBoth()
        // Deletes the two reselected items; afterwards no group is left.
        vm.deleteSelectedStorageItems()
        await { storage.groups.isEmpty() }
    }

    @Test
    fun freeUsersHaveFiveAddsToTheShoppingList() {
        val (activity, storage) = openStorage("storage-quota@example.test")
        // Adds a recommendation directly, without addSuggestion's wait for the upload.
        storage.viewModel.addItem(
            runBlocking { koin<StorageRecommendationEngine>().getRecommendations(listId) }[2].item,
            ShoppingListAddItemSource.Recommendation,
        )
        // Closes the product search again on each poll until the added group shows.
        await { storage.viewModel.productSearchWasClosed(); storage.groups.isNotEmpty() }
        val item = storage.groups.first().storageItems.first()
        storage.viewModel.addItemToShoppingList(item.id)
        // One add lowers the free user's remaining count by one, to 4.
        await { koin<StoragePreferences>().getRemainingAddToShoppingListCount() == 4 }
        await { runBlocking { koin<ShoppingListRepositoryInterface>().getItems() }.size == 1 }

        // Sets the quota to zero, so the next add is expected to send the user to the payment
        // screen.
        koin<StoragePreferences>().setRemainingAddToShoppingListCount(0)
        storage.viewModel.addItemToShoppingList(item.id)
        activity.at(R.id.payment_destination)
    }

    @Test
    fun searchSortAndAddAreLockedWithoutTheSubscription() {
        val (activity, _) = openStorage("storage-locked@example.test")
        // Each locked menu entry must lead to payment. The test then pops back and waits for
        // storage before trying the next entry.
        for (menu in listOf(R.id.storage_search_mode, R.id.product_search_mode)) {
            shadowOf(activity).clickMenuItem(menu)
            activity.at(R.id.payment_destination)
            activity.navController.popBackStack()
            activity.awaitFragment<StorageFragment>()
        }
        val storage = activity.awaitFragment<StorageFragment>()
        // Sorting is expected to open the sort screen, not the payment screen.
        storage.viewModel.onSortOrderTapped()
        activity.at(R.id.sort_storage_destination)
    }

    @Test
    fun searchFiltersByNameAndNote() {
        val (_, storage) = openStorage("storage-search@example.test", subscribed = true)
        val first = storage.addSuggestion(0)
        storage.addSuggestion(1)
        // fold returns the name from the case that carries one and an empty string from the other.
        val name = first.productName.fold({ "" }, { it.name })
        // The upper-cased term still matches only the first group, which shows that matching
        // ignores case. The checks run without await, so filtering is expected to update groups at
        // once.
        storage.viewModel.onSearchTermChanged(name.uppercase())
        assertEquals(listOf(first.groupKey), storage.groups.map { it.groupKey })
        storage.viewModel.onSearchTermChanged("no such thing")
        assertTrue(storage.groups.isEmpty())
        // An empty term brings back both groups.
        storage.viewModel.onSearchTermChanged("")
        assertEquals(2, storage.groups.size)
    }

    @Test
    fun typingInTheSearchFieldFiltersTheList() {
        val (activity, storage) = openStorage("storage-search-typed@example.test", subscribed = true)
        val first = storage.addSuggestion(0)
        storage.addSuggestion(1)
        val field = activity.findViewById<EditText>(R.id.storage_search_input_field)
        // The field must be on screen for a subscribed user before it can be tapped.
        assertTrue(field.isShown)
        // The tap focuses the field, as a user's touch would, before text is entered.
        activity.tap(field)
        field.setText(first.productName.fold({ "" }, { it.name }))
        await { storage.groups.map { it.groupKey } == listOf(first.groupKey) }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the intro's animation runs only in a shown window (in the legacy mode the window is "gone")
    fun settingsAndIntroOpenFromTheMenu() {
        val (activity, _) = openStorage("storage-settings@example.test")
        shadowOf(activity).clickMenuItem(R.id.storage_menu_settings)
        activity.at(R.id.storage_settings_destination)
        activity.navController.popBackStack()
        activity.awaitFragment<StorageFragment>()
        shadowOf(activity).clickMenuItem(R.id.storage_menu_onboarding)
        activity.at(R.id.storage_onboarding_destination)

        // the intro's animation steps through its texts, then offers Replay and Close
        val intro = activity.awaitFragment<StorageOnboardingFragment>().requireView()
        val description = intro.findViewById<TextView>(R.id.description)
        // Waits in order for the first, third and sixth description, each with a longer await
        // limit because the animation steps slowly.
        for (text in listOf(R.string.storage_intro_description_1, R.string.storage_intro_description_3, R.string.storage_intro_description_6)) {
            await(60_000) { description.text.toString() == activity.getString(text) }
        }
        val close = intro.findViewById<View>(R.id.close_button)
        // The buttons count as offered once they are fully opaque.
        await { close.alpha == 1f && intro.findViewById<View>(R.id.replay_button).alpha == 1f }
        activity.tap(close)
        activity.awaitFragment<StorageFragment>()
    }

    @Test
    fun theSetupReminderIsScheduledShownAndOpensTheWizard() {
        ShadowLog.stream = System.out
        signInWithList("storage-reminder@example.test")
        // Schedules the setup reminder with showImmediately set.
        runBlocking { koin<ScheduleStorageNotificationUseCase>()(showImmediately = true) }
        val work = WorkManager.getInstance(context).getWorkInfosByTag("storage_notification").get()
        // Exactly one piece of work with the reminder tag must be enqueued.
        assertEquals(listOf(WorkInfo.State.ENQUEUED), work.map { it.state })
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        // The worker is built by hand so that doWork can be called directly in the test, with a
        // run attempt count of 1. Its progress and foreground updaters throw, so any use of them
        // fails the test.
        val worker = StorageNotificationWorker(
            context,
            androidx.work.WorkerParameters(
                java.util.UUID.randomUUID(), androidx.work.Data.EMPTY, emptyList(), androidx.work.WorkerParameters.RuntimeExtras(), 1, 0,
                java.util.concurrent.Executors.newSingleThreadExecutor(),
                androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor(java.util.concurrent.Executors.newSingleThreadExecutor()),
                androidx.work.WorkerFactory.getDefaultWorkerFactory(),
                androidx.work.ProgressUpdater { _, _, _ -> throw UnsupportedOperationException() },
                androidx.work.ForegroundUpdater { _, _, _ -> throw UnsupportedOperationException() },
            ),
        )
        // the user has the feature announcements turned on (notification settings)
        koin<com.briratia.hau.food.feature.notification.business.NotificationManager>()
            .setNotificationChannelEnabledState(NotificationType.StorageFeature.channel, true)
        // without the notification grant nothing is posted, and a later run tries again
        runBlocking { worker.doWork() }
        // Without the permission, the first run posts nothing.
        assertEquals(0, notifications.allNotifications.size)
        // Grants the notification permission so that the second run can post.
        shadowOf(context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        runBlocking { worker.doWork() }
        assertEquals(1, notifications.allNotifications.size)
        // Takes the intent saved in the notification's pending intent, so launching it reproduces
        // a tap on the notification.
        val intent = shadowOf(notifications.allNotifications.first().contentIntent).savedIntent
        // the user saw the notification introduction on an earlier start of the app (MainViewModel shows it once)
        getToKnowSeen()
        // Launching with that intent is expected to open the setup wizard's first screen.
        val activity = launch(intent)
        activity.awaitFragment<StorageProfileCreationFragment>()
    }
}
