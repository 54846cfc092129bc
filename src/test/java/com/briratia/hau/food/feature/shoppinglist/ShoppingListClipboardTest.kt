/*
 * Robolectric test of joining a list through a link on the clipboard. A second account, calling
 * the same test server through otherPhone, creates a list with one rename delta and fetches its
 * share link. This user then signs in, creates a household, copies the link and opens the join
 * screen from the drawer. The join screen must prefill the link and enable join, join the list,
 * and record the share token as joined, so that a second visit offers nothing. The test ends by
 * reading Robolectric's captured logs of the sync commands to confirm that joining caused no
 * failed AddUser, hash mismatch or wrong-hash clean.
 */
package com.briratia.hau.food.feature.shoppinglist

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.briratia.hau.food.application.main.view.MainActivity
import com.briratia.hau.food.core.extensions.hash
import com.briratia.hau.food.core.extensions.toBase64
import com.briratia.hau.food.feature.sharing.repository.KnownShareTokenRepository
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingList
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.testing.AppTest
import com.briratia.hau.hngry.R
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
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
import org.robolectric.shadows.ShadowLog
import java.util.UUID

/** A list's invite link that the user copied (e.g. from a message) is found by the app's join screen. */
class ShoppingListClipboardTest : AppTest() {

    /**
     * A getter that resolves the DAO from Koin's global context on each access.
     */
    private val dao get() = GlobalContext.get().get<ShoppingListDao>()

    /** Another account's app on another phone, talking to the same server. */
    private fun otherAccount(method: String, path: String, ticket: String?, body: JsonElement) = otherPhone(method, path, ticket, body, aid = "friends-phone")

    /** The drawer's "join list" tile opens the join screen; returns its link field once shown. */
    private fun MainActivity.openJoinScreen(): EditText {
        // Opened without animation (the false argument), so the drawer's tiles are laid out at
        // once.
        findViewById<DrawerLayout>(R.id.user_profile_drawer).openDrawer(GravityCompat.START, false)
        await { findViewById<View>(R.id.shopping_list_join) != null }
        val tiles = findViewById<ViewGroup>(R.id.shoppinglists_list)
        (0 until tiles.childCount).map { tiles.getChildAt(it) }.first { it.findViewById<View>(R.id.shopping_list_join) != null }.performClick()
        // Waits for both the destination and the shown link field, because the destination can
        // change before the field is laid out.
        await { navController.currentDestination?.id == R.id.join_shoppinglist_destination && findViewById<View>(R.id.link)?.isShown == true }
        // Closes the drawer, again without animation, before the field is handed back.
        findViewById<DrawerLayout>(R.id.user_profile_drawer).closeDrawer(GravityCompat.START, false)
        return findViewById(R.id.link)
    }

    @Test
    fun aCopiedInviteLinkIsOfferedOnTheJoinScreenAndNotAgainOnceJoined() {
        // The test server builds its share links on the https base of the app's share_url string,
        // so the link it hands out has the form the join screen accepts.
        server.setShareUrlBase("https://" + context.getString(R.string.share_url))
        // A friend has a list "Flat" (made on their phone, which sends the list's hashes as the app does) and sends its invite link.
        val ticket = otherAccount("POST", "authentication/v1/email", null, buildJsonObject { put("token", "idtoken.clip-friend.friend@example.test") })!!
            .jsonObject["ticket"]!!.jsonPrimitive.content
        // The client chooses the list's id: a fresh UUID each run, so the Room check below finds
        // exactly this list.
        val flat = UUID.randomUUID()
        otherAccount("PUT", "shoppinglists/v1/$flat/deltas/", ticket, buildJsonObject {
            // oldHash is ShoppingList.emptyList and newHash is the Base64 of hash() over the fixed
            // string: the pair the app itself would send for this ChangeName.
            put("id", flat.toString()); put("oldHash", ShoppingList.emptyList); put("newHash", "Flat‖0‖0".hash().toBase64())
            // Timestamps are epoch seconds as a double, for example 1234500 ms becomes 1234.5.
            put("deltas", buildJsonArray { add(buildJsonObject { put("type", "ChangeName"); put("name", "Flat"); put("timestamp", System.currentTimeMillis() / 1000.0) }) })
        })
        // Posting an empty array to the lists endpoint returns the account's lists; single()
        // requires that the friend has only this one, and its shareUrl is the invite.
        val link = otherAccount("POST", "shoppinglists/v1/", ticket, buildJsonArray { })!!.jsonArray.single().jsonObject["shareUrl"]!!.jsonPrimitive.content

        // This user has a household of their own; the app's window has the input focus, as on a phone.
        online()
        // Built from the launcher intent, and the controller is kept so that window focus can be
        // set later.
        val controller = Robolectric.buildActivity(MainActivity::class.java, context.packageManager.getLaunchIntentForPackage(context.packageName)).setup()
        val app = signIn("clip-member@example.test", activity = controller.get())
        getToKnowSeen()
        app.createList("Home")
        await { app.findViewById<View>(R.id.householdCreatedSkipButton)?.isShown == true }
        // Skips the screen shown after a household is created, to reach the list screen.
        app.findViewById<View>(R.id.householdCreatedSkipButton).performClick()
        await { app.navController.currentDestination?.id == R.id.shopping_list_destination }
        // Android lets an app read the clipboard only while its window has focus, so focus is
        // given before the join screen looks for the link.
        controller.windowFocusChanged(true)

        // The user copies the link; the join screen offers it (link filled in, join enabled) and joins the list.
        context.getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText("message", link))
        val field = app.openJoinScreen()
        // Waits for both the filled field and the enabled button, because the field can fill
        // before the button enables.
        await { field.text.toString() == link && app.findViewById<View>(R.id.button_join).isEnabled }
        app.findViewById<View>(R.id.button_join).performClick()
        await { app.navController.currentDestination?.id == R.id.household_confirmation_destination }
        // The joined list arrives in Room through sync, with the friend's list id and name.
        await { runBlocking { dao.getLists() }.any { it.id == flat && it.name == "Flat" } }
        // The app keeps the token as joined, so the same link in the clipboard is not offered again.
        val token = link.substringAfterLast('/')
        // The token must be stored as joined, not merely seen.
        await { runBlocking { GlobalContext.get().get<KnownShareTokenRepository>().getSeenShareTokens() }.any { it.token == token && it.joined } }
        await { app.findViewById<View>(R.id.householdCreatedSkipButton)?.isShown == true }
        app.findViewById<View>(R.id.householdCreatedSkipButton).performClick()
        await { app.navController.currentDestination?.id == R.id.shopping_list_destination }
        val again = app.openJoinScreen()
        // On the second visit the field stays empty and join stays disabled, although the link is
        // still on the clipboard.
        assertTrue(again.text.isNullOrEmpty())
        assertFalse(app.findViewById<View>(R.id.button_join).isEnabled)
        // The joined list synced without a failed AddUser delta (the joining user's own), a clean for a wrong hash or a hash mismatch.
        val sync = ShadowLog.getLogsForTag("ApplyDownloadedShoppingListDeltasCommand") + ShadowLog.getLogsForTag("CleanCommand")
        // && binds tighter than ||, so a "Failed to apply" line counts only when it names AddUser,
        // while any "Hash mismatch" line or line ending in WrongAppHash counts on its own; the
        // filtered list must be empty.
        assertEquals(emptyList<String>(), sync.map { it.msg }.filter { it.startsWith("Failed to apply") && "AddUser(" in it || it.startsWith("Hash mismatch") || it.endsWith("WrongAppHash") })
    }
}
