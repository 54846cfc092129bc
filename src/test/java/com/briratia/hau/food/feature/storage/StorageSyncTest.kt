/*
 * Checks that storage deltas uploaded by a second client under the same account show up in this
 * app's storage screen. First the app signs in and creates a list. It then waits until the server
 * has taken both the list and the app's first storage upload, so the other phone's deltas change a
 * storage that already exists. otherPhoneUploads logs in over HTTP as another device and PUTs JSON
 * deltas built by delta. reopenStorage leaves storage and enters it again, which makes it
 * download. awaitShown then polls the view model until each compartment holds exactly the expected
 * item ids.
 */
package com.briratia.hau.food.feature.storage

import androidx.fragment.app.Fragment
import com.briratia.hau.food.application.main.view.MainActivity
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListRepositoryInterface
import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentType
import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentType.Freezer
import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentType.Fridge
import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentType.Pantry
import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentType.SupplyCloset
import com.briratia.hau.food.feature.storage.view.notification.StorageDestinationReason
import com.briratia.hau.food.feature.storage.view.profile.StorageProfileCreationFragment
import com.briratia.hau.food.feature.storage.view.storage.StorageFragment
import com.briratia.hau.food.testing.AppTest
import com.briratia.hau.hngry.AppNavigationDirections
import com.briratia.hau.hngry.R
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import java.util.UUID

/** Storage changes made on the household's other phone reach this app. */
class StorageSyncTest : AppTest() {

    /**
     * The screen on show: the primary navigation fragment of the nav host's child manager, or null
     * while the host or that fragment is missing.
     */
    private fun MainActivity.fragment(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment

    /**
     * Waits until the shown fragment is a T whose view exists, so callers can use view-bound state
     * at once; a timeout surfaces as await's IllegalStateException.
     */
    private inline fun <reified T : Fragment> MainActivity.awaitFragment(): T {
        await { fragment() is T && fragment()!!.view != null }
        return fragment() as T
    }

    /** What the storage screen shows: the items of each compartment. */
    private fun StorageFragment.shown(): Map<StorageCompartmentType, Set<UUID>> = viewModel.viewData.value!!.items
        .associate { c -> c.type to c.storageItemGroups.flatMap { g -> g.storageItems.map { it.id.uuidValue } }.toSet() }

    /**
     * Compares whole maps, so an extra or missing compartment, even an empty one, counts as a
     * difference. A timeout becomes an AssertionError whose message carries what the screen showed
     * last.
     */
    private fun StorageFragment.awaitShown(expected: Map<StorageCompartmentType, Set<UUID>>) = try {
        // Items must be non-empty first, because shown() dereferences viewData.value with !! and
        // an empty list before the download could never match anyway.
        await { viewModel.viewData.value?.items?.isNotEmpty() == true && shown() == expected }
    } catch (e: IllegalStateException) {
        // value?.let keeps the message itself from throwing when there is no view data yet; the
        // message then reads null.
        throw AssertionError("storage shows ${viewModel.viewData.value?.let { shown() }}", e)
    }

    /** The other phone's app (same account, its own session and device id) uploading storage deltas to the same server. */
    private fun otherPhoneUploads(list: UUID, vararg deltas: JsonObject) {
        // The other phone signs in as the same user as this app, so its deltas belong to the same
        // account.
        val user = FirebaseAuth.getInstance().currentUser!!
        // Posts a token made from this user's uid and e-mail to the e-mail login, with no ticket;
        // the answer must be a JSON session, hence the !!.
        val session = otherPhone("POST", "authentication/v1/email", null, buildJsonObject { put("token", "idtoken.${user.getUid()}.${user.getEmail()}") })!!
        // The session's ticket becomes the Bearer header of the upload below.
        val ticket = session.jsonObject["ticket"]!!.jsonPrimitive.content
        // A single PUT carries all the deltas, in the order given, under otherPhone's default
        // device id, which is not this app's.
        otherPhone("PUT", "storage/v1/$list/deltas", ticket, buildJsonObject {
            put("shoppingListId", list.toString())
            put("deltas", buildJsonArray { deltas.forEach { add(it) } })
        })
    }

    /**
     * One storage delta: its type, the item's id when there is one (the compartment delta passes
     * null and gets no item field), the compartment's id, and extra string fields such as a name
     * or a target compartment.
     */
    private fun delta(type: String, item: UUID?, compartment: StorageCompartmentType, vararg more: Pair<String, String>) = buildJsonObject {
        put("type", type)
        item?.let { put("storageItemId", it.toString()) }
        put("compartmentId", compartment.id)
        more.forEach { (k, v) -> put(k, v) }
    }

    /** Leaves storage for the shopping list and comes back with the bottom bar's destinations: storage downloads on opening. */
    private fun MainActivity.reopenStorage(): StorageFragment {
        // Kept so the wait below can tell when another screen has really replaced storage;
        // navigate changes only the destination at once.
        val before = fragment()
        navController.navigate(AppNavigationDirections.actionGlobalShoppingListDestination())
        // Identity comparison: a new fragment instance with its view must be in place before going
        // back, or storage would not be reopened and would not download.
        await { fragment() !== before && fragment()?.view != null }
        navController.navigate(AppNavigationDirections.actionGlobalStorageDestination(StorageDestinationReason.None))
        // A fresh StorageFragment instance, which is why the test reassigns its reference after
        // each reopen.
        return awaitFragment<StorageFragment>()
    }

    @Test
    fun itemsDeletionsMovesAndCompartmentsFromTheOtherPhoneAreDownloaded() {
        // Gives Robolectric's network the internet capability that the app checks before it talks
        // to the server.
        online()
        val activity = signIn("storage-sync@example.test")
        // Keeps the once-only get-to-know screen from opening over the storage screens.
        getToKnowSeen()
        activity.createList("Home")
        // The user has exactly one list, so single() yields Home's id, which also names the
        // storage in the server's paths.
        val list = runBlocking { GlobalContext.get().get<ShoppingListRepositoryInterface>().getLists() }.single().id
        // The list must be on the server before storage deltas refer to it.
        await { server.requestLog().any { it.startsWith("PUT /shoppinglists/v1/$list/deltas/") && it.endsWith(" 200") } }
        activity.navController.navigate(AppNavigationDirections.actionGlobalStorageDestination(StorageDestinationReason.None))
        // The first visit opens the setup prompt; the skip tag keeps the default compartments.
        activity.awaitFragment<StorageProfileCreationFragment>().onPositiveButtonTapped("tag_skip_setup_dialog")
        activity.awaitFragment<StorageFragment>()
        // Waits for this app's own storage upload, so the server already holds the storage that
        // the other phone's deltas change.
        await { server.requestLog().any { it.startsWith("PUT /storage/v1/$list/") && it.endsWith(" 200") } }

        // The other phone puts jam into the fridge and rice into the pantry.
        val jam = UUID.randomUUID()
        val rice = UUID.randomUUID()
        // Both adds go in one upload, each with a name field.
        otherPhoneUploads(list, delta("AddStorageItem", jam, Fridge, "name" to "Jam"), delta("AddStorageItem", rice, Pantry, "name" to "Rice"))
        var storage = activity.reopenStorage()
        // The defaults are four compartments, and the empty ones are listed with empty sets
        // because awaitShown compares whole maps.
        storage.awaitShown(mapOf(Fridge to setOf(jam), Freezer to setOf(), Pantry to setOf(rice), SupplyCloset to setOf()))

        // Then it deletes the jam, moves the rice to the freezer and turns the pantry off (the supply closet follows it).
        otherPhoneUploads(
            list,
            delta("DeleteStorageItem", jam, Fridge),
            delta("SetStorageItemCompartment", rice, Pantry, "newCompartmentId" to Freezer.id),
            delta("DeleteCompartment", null, Pantry),
        )
        // Reassigned, because reopening creates a new fragment.
        storage = activity.reopenStorage()
        // Only two compartments remain, and the rice shows under the freezer even though its move
        // delta carried the pantry as its compartment id.
        storage.awaitShown(mapOf(Fridge to setOf(), Freezer to setOf(rice)))
    }
}
