/*
 * Robolectric test of offline edits meeting another member's changes. This user creates a list and
 * adds milk. A second account joins through the invite token and uploads an add, a buy of that
 * milk and a rename, while this phone, cut off from the test server, adds bread and fails to
 * upload it. Restoring reachability and firing the shadow ConnectivityManager's network callbacks
 * lets the app sync. Room, the list screen and the other phone's download must then all show the
 * merged state; otherDeviceDownloads and adds read the server's full delta list as a phone new to
 * the list would.
 */
package com.briratia.hau.food.feature.shoppinglist

import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.briratia.hau.food.application.main.view.MainActivity
import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListViewModel
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListItem
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.feature.shoppinglist.view.ShoppingListFragment
import com.briratia.hau.food.testing.AppTest
import com.briratia.hau.hngry.R
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Changes made by another member's app on another phone reach this app. */
class ShoppingListSyncTest : AppTest() {

    private val dao get() = GlobalContext.get().get<ShoppingListDao>()
    private fun items(): List<ShoppingListItem> = runBlocking { dao.getAllItems() }

    /** The list as the other phone downloads it (in full, as a phone new to the list). */
    private fun otherDeviceDownloads(list: java.util.UUID, ticket: String): JsonObject =
        otherPhone("POST", "shoppinglists/v1/data/", ticket, buildJsonObject { put("shoppingListId", list.toString()); put("oldHash", "") })!!
            .jsonObject["deltas"]!!.jsonObject

    /**
     * Keeps only the Add deltas of a download, as JSON objects.
     */
    private fun JsonObject.adds() = this["deltas"]!!.jsonArray.map { it.jsonObject }.filter { it["type"]!!.jsonPrimitive.content == "Add" }

    @Test
    @Config(qualifiers = "h1200dp")
    fun offlineEditsAndAnotherMembersChangesMeetWhenComingOnline() {
        online()
        val owner = signIn("sync-owner@example.test")
        getToKnowSeen()
        owner.createList("Home")
        owner.openList()
        owner.typeAndAdd("Milk")
        // The invite link comes with the refresh after the upload.
        await { runBlocking { dao.getLists() }.single().shareUrl.isNotEmpty() }
        // Read after shareUrl is set, so the captured list carries the invite.
        val list = runBlocking { dao.getLists() }.single()
        val milkId = items().single().productId
        // The add reaches the server with the next upload (the app gathers changes for a few seconds).
        val uploads = "PUT /shoppinglists/v1/${list.id}/deltas/"
        // Request log lines start with method and path and end with the outcome; two successful
        // PUTs must be logged before the other phone downloads.
        await { server.requestLog().count { it.startsWith(uploads) && it.endsWith(" 200") } >= 2 }

        // The other member signs in on their phone, joins by the link, downloads the list, adds candles, buys the milk
        // and renames the list.
        val session = otherPhone("POST", "authentication/v1/email", null, buildJsonObject { put("token", "idtoken.member-phone.member@example.test") })!!.jsonObject
        val ticket = session["ticket"]!!.jsonPrimitive.content
        // The invite token is the last path segment of shareUrl; accepting it takes an empty JSON
        // body.
        otherPhone("PUT", "shoppinglists/v1/invites/accept/${list.shareUrl.substringAfterLast('/')}", ticket, JsonObject(emptyMap()))
        val data = otherDeviceDownloads(list.id, ticket)
        // single() requires that milk is the only Add so far.
        val milk = data.adds().single()
        // Epoch seconds as a double, shared by all three deltas.
        val now = System.currentTimeMillis() / 1000.0
        otherPhone("PUT", "shoppinglists/v1/${list.id}/deltas/", ticket, buildJsonObject {
            put("id", list.id.toString())
            // The downloaded newHash becomes oldHash, so the server applies these deltas on top of
            // the state just read.
            put("oldHash", data["newHash"]!!)
            put("deltas", buildJsonArray {
                add(buildJsonObject { put("type", "Add"); put("name", "Candles"); put("timestamp", now) })
                // The Buy keeps the milk Add's id, name and noteId, so it names the same item; its
                // type and timestamp are its own.
                add(JsonObject(milk.filterKeys { it in setOf("id", "name", "noteId") } + buildJsonObject { put("type", "Buy"); put("timestamp", now) }))
                add(buildJsonObject { put("type", "ChangeName"); put("name", "Our flat"); put("timestamp", now) })
            })
        })

        // Meanwhile this phone is offline: bread is added here, its upload fails.
        server.setReachable(false)
        try {
            owner.typeAndAdd("Bread")
            // An upload logged as unreachable proves the bread's upload was attempted while
            // offline.
            await { server.requestLog().any { it.startsWith(uploads) && it.endsWith(" unreachable") } }
        } finally {
            server.setReachable(true)
        }
        // Bread is the only item whose product id differs from milk's.
        val breadId = items().single { it.productId != milkId }.productId

        // This phone comes back online: the bread goes up, the other phone's changes come down and show.
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        // Calls onAvailable on every registered network callback with the active network, as a
        // reconnect would; this starts the sync here.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        await { runBlocking { dao.getLists() }.single().name == "Our flat" }
        // Three items (milk, bread, candles), and the only bought one is milk.
        await { items().size == 3 && items().single { it.isBought }.productId == milkId }
        // Candles must reach the shown rows, matched ignoring case.
        await {
            val rows = owner.findViewById<ViewGroup>(R.id.shoppinglist_list)
            (0 until rows.childCount).any { rows.getChildAt(it).find { v -> v is TextView && v.text.toString().equals("Candles", true) } != null }
        }
        // The offline bread reached the server and shows up in the other phone's full download.
        await { otherDeviceDownloads(list.id, ticket).adds().any { it["id"]?.jsonPrimitive?.content == breadId.toString() } }
    }
}
