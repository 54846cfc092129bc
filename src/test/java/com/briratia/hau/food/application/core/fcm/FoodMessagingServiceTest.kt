/*
 * Calls the push service from a worker thread, as FCM would, and checks the effects through the
 * local server, the preferences and the shopping list database. The first test covers token
 * registration and the review reset message. The second sets up a shared list with a second member
 * who acts through direct server calls. It then cuts off the server, so only a push can bring that
 * member's item to this phone's database and screen.
 */
package com.briratia.hau.food.application.core.fcm

import android.view.View
import androidx.core.os.bundleOf
import com.briratia.hau.food.application.ApplicationPreferences
import com.briratia.hau.food.feature.login.repository.LoginRepository
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.testing.AppTest
import com.briratia.hau.hngry.R
import com.google.firebase.messaging.RemoteMessage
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import kotlin.concurrent.thread

class FoodMessagingServiceTest : AppTest() {

    /** FCM calls the service on its own worker thread, never on the main thread. */
    private fun onFcmThread(call: () -> Unit) {
        // The test waits until the worker thread is no longer alive, so the service call has
        // returned before the next step runs.
        val worker = thread { call() }
        await { !worker.isAlive }
    }

    @Test
    fun newTokenIsRegisteredAndReviewResetMessageStartsTheCountingOver() {
        signIn()
        online()
        val service = Robolectric.buildService(FoodMessagingService::class.java).create().get()
        onFcmThread { service.onNewToken("token-2") }
        // The token is checked on the server under the signed-in user's id, right after the call
        // returns.
        assertTrue(server.pushTokens(GlobalContext.get().get<LoginRepository>().userId.toString()).contains("token-2"))

        val preferences = GlobalContext.get().get<ApplicationPreferences>()
        // Set to true first so the reset message has a visible effect: the flag must flip back to
        // false.
        preferences.alreadyReviewed.put(true)
        onFcmThread { service.onMessageReceived(RemoteMessage(bundleOf("review" to "reset"))) }
        assertFalse(preferences.alreadyReviewed.get())
    }

    @Test
    @Config(qualifiers = "h1200dp")
    fun anotherMembersItemArrivesByPushAndShowsOnTheList() {
        online()
        val owner = signIn("push-owner@example.test")
        getToKnowSeen()
        owner.createList("Home")
        owner.openList()
        owner.typeAndAdd("Milk")
        val dao = GlobalContext.get().get<ShoppingListDao>()
        // The invite link comes with the refresh after the upload.
        await { runBlocking { dao.getLists() }.single().shareUrl.isNotEmpty() }
        val list = runBlocking { dao.getLists() }.single()

        // The other member joins by the link; once the server has the milk and this phone holds the same state as the
        // member downloads (nothing left to upload, same hash), the member adds candles on their phone.
        val ticket = otherPhone("POST", "authentication/v1/email", null, buildJsonObject { put("token", "idtoken.push-member.member@example.test") })!!.jsonObject["ticket"]!!.jsonPrimitive.content
        // The ticket from the member's sign-in is that member's credential here and on every later
        // call. The invite code is the last path segment of the list's share URL.
        otherPhone("PUT", "shoppinglists/v1/invites/accept/${list.shareUrl.substringAfterLast('/')}", ticket, JsonObject(emptyMap()))
        var hash = ""
        await {
            // Each poll downloads from an empty old hash, so it returns the whole list. Polling
            // continues until the download contains an Add, this phone has no pending deltas, and
            // its last sync version equals the returned hash.
            val data = otherPhone("POST", "shoppinglists/v1/data/", ticket, buildJsonObject { put("shoppingListId", list.id.toString()); put("oldHash", "") })!!.jsonObject.getValue("deltas").jsonObject
            hash = data.getValue("newHash").jsonPrimitive.content
            data.getValue("deltas").jsonArray.any { it.jsonObject["type"]?.jsonPrimitive?.content == "Add" } &&
                runBlocking { dao.getDeltas(list.id).isEmpty() && dao.getList(list.id)!!.lastSyncVersion == hash }
        }
        // The timestamp is in seconds with a fraction, from dividing milliseconds by 1000.0; for
        // example, 1500 ms gives 1.5.
        val candles = buildJsonObject { put("type", "Add"); put("name", "Candles"); put("timestamp", System.currentTimeMillis() / 1000.0) }
        otherPhone("PUT", "shoppinglists/v1/${list.id}/deltas/", ticket, buildJsonObject {
            put("id", list.id.toString()); put("oldHash", hash); put("deltas", buildJsonArray { add(candles) })
        })

        // The server pushes the member's bundle to this phone (FCM data values are strings). The server is out of reach
        // meanwhile, so only the push can bring the item; its new hash is the one the server sends when it cannot know it.
        val push = bundleOf(
            "id" to list.id.toString(), "oldHash" to hash, "newHash" to "AAAAAAAAAAA", "oldHashVersion" to "5", "newHashVersion" to "5",
            "receiverUserId" to GlobalContext.get().get<LoginRepository>().userId.toString(), "deltaClean" to "false",
            "deltas" to buildJsonArray { add(candles) }.toString(),
        )
        val service = Robolectric.buildService(FoodMessagingService::class.java).create().get()
        // The server is made unreachable after the service exists and before the push. It is
        // restored in finally, so later steps can reach it even if an await times out.
        server.setReachable(false)
        try {
            onFcmThread { service.onMessageReceived(RemoteMessage(push)) }
            // Two items means the owner's milk plus the pushed candles; the next wait then looks
            // for a Candles row for the owner.
            await { runBlocking { dao.getAllItems() }.size == 2 }
            await { owner.row("Candles") != null }
        } finally {
            server.setReachable(true)
        }
    }
}
