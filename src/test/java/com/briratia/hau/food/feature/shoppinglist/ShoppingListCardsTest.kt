/*
 * Robolectric tests that drive the main activity through three features, each behind a feature
 * flag: a low-battery card whose button turns a notification channel back on and syncs that choice
 * to the user's server profile, the household details' camera tile that opens the camera details
 * for that camera, and a buy that puts the phone's position into the uploaded delta. Each test
 * signs in through startSignedIn, which yields the activity and the list id, then enables its one
 * feature and marks the get-to-know screens seen before opening any screen that reads them.
 * Screens load and rebind asynchronously, so every check waits on a condition through await or
 * tapUntil rather than reading state once.
 */
package com.briratia.hau.food.feature.shoppinglist

import android.Manifest
import android.app.Application
import android.location.Location
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.briratia.hau.food.application.featureflag.Feature
import com.briratia.hau.food.application.featureflag.business.FeatureFlagPreferences
import com.briratia.hau.food.application.featureflag.model.FeatureFlagConfig
import com.briratia.hau.food.application.main.view.MainActivity
import com.briratia.hau.food.core.endpoint.Result
import com.briratia.hau.food.feature.camera.CameraAppTest
import com.briratia.hau.food.feature.camera.view.details.Mode
import com.briratia.hau.food.feature.notification.NotificationChannel
import com.briratia.hau.food.feature.notification.preferences.NotificationPreferences
import com.briratia.hau.food.feature.shoppinglist.business.location.LocationApi
import com.briratia.hau.food.feature.shoppinglist.business.model.ApiShoppingListDataRequest
import com.briratia.hau.food.feature.shoppinglist.business.model.ApiShoppingListDelta
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.feature.shoppinglist.repository.remote.ShoppingListWebService
import com.briratia.hau.food.feature.shoppinglist.repository.synchronization.ShoppingListDeltaType
import com.briratia.hau.hngry.R
import com.google.android.gms.location.LocationResult
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Cards of the household: the camera low-battery card, the household's camera tile; and the buy position. */
class ShoppingListCardsTest : CameraAppTest() {

    /**
     * A getter, not a stored value, so each access resolves the DAO through koin again.
     */
    private val dao get() = koin<ShoppingListDao>()

    /**
     * Stores a flag list that holds only [feature], keyed by its enum name and with the fixed
     * string as its second field; each test enables its feature before opening the screens that
     * read it.
     */
    private fun enable(feature: Feature) = koin<FeatureFlagPreferences>().setFeatureFlags(listOf(FeatureFlagConfig(feature.name, "01.000.00")))

    /**
     * Taps [view] until [done] holds, waiting a while after each tap: a tap can be lost while the screen's state is still
     * loading or a refresh rebinds the view under it.
     */
    private fun tapUntil(view: () -> View?, done: () -> Boolean) =
        await { done() || (view()?.performClick() == true && runCatching { await(3_000, done) }.isSuccess) }

    @Test
    fun aCameraWithLowBatteryShowsTheCardWhoseActionTurnsOnHouseholdUpdates() {
        val (first, listId) = startSignedIn()
        addCamera(listId)
        // The camera now reports 3 percent and discharging, the state the card is expected to show
        // for after the relaunch below.
        device.setBattery(3, "DISCHARGING")
        enable(Feature.Camera)
        getToKnowSeen()
        // The user had turned household updates and news off in the notification settings.
        val channels = koin<NotificationPreferences>()
        // Both channels start off so the card's action can be told apart: it must turn
        // HouseholdUpdates on and leave News off.
        channels.setNotificationChannelsEnabledState(listOf(NotificationChannel.HouseholdUpdates, NotificationChannel.News), false)
        // The list's refresh on opening tells the phone that its household has a camera.
        first.openList()
        // Blocks until the single stored list carries hasCamera, so the relaunch below starts with
        // the camera already known to the phone.
        await { runBlocking { dao.getLists() }.single().hasCamera }

        // The next start of the app checks the household's cameras.
        first.finish()
        val activity = launch()
        // A lambda so each call looks the fragment up again by its tag; it turns null once the
        // card is dismissed.
        val card = { activity.supportFragmentManager.findFragmentByTag("tag_camera_battery_card") as DialogFragment? }
        await { card()?.view != null }
        // The button is found by its visible string inside the card's Compose content, not by a
        // view id.
        clickComposeText(card()!!.requireView(), activity.getString(R.string.camera_battery_empty_card_button_notifications))
        // Dismissal marks the end of the action; the toast and the channel are checked only after
        // it.
        await { card() == null }
        assertEquals(activity.getString(R.string.camera_notifications_enabled_toast), ShadowToast.getTextOfLatestToast())
        assertTrue(channels.isNotificationChannelEnabled(NotificationChannel.HouseholdUpdates))
        // The user's profile on the server follows: household updates on, news still off (here and on the phone).
        val answers = { server.profileOf(FirebaseAuth.getInstance().currentUser!!.uid)?.get("appOnboardingAnswers") as List<*>? }
        await { answers()?.contains("NotifUpdates") == true }
        // One assertion covers both sides: the server answers must not contain the news entry, and
        // the local News channel must still be off.
        assertFalse(answers()!!.contains("NotifNewsAndInfos") || channels.isNotificationChannelEnabled(NotificationChannel.News))
    }

    @Test
    fun theHouseholdDetailsShowItsCameraWhichOpensTheCameraDetails() {
        val (activity, listId) = startSignedIn()
        // addCamera returns the camera's id, which the navigation argument is compared with at the
        // end.
        val camera = addCamera(listId)
        enable(Feature.Camera)
        getToKnowSeen()
        activity.openList()
        // The list's title in the action bar opens the household's details.
        tapUntil({ activity.findViewById(R.id.action_bar_title) }) { activity.navController.currentDestination?.id == R.id.shopping_list_details_destination }
        // A tile is taken only while the cameras container is shown and has exactly one child, so
        // a half-bound container yields null and the waits keep polling.
        val tile = { activity.findViewById<ViewGroup>(R.id.shopping_list_detail_cameras)?.takeIf { it.isShown && it.childCount == 1 }?.getChildAt(0) }
        await { (tile()?.findViewById<TextView>(R.id.camera_name))?.text?.toString() == "Camera 1" }
        // The info line must equal the battery string formatted with 87 for the camera added
        // above.
        assertEquals(activity.getString(R.string.shopping_lists_detail_camera_battery, 87), tile()!!.findViewById<TextView>(R.id.camera_info).text.toString())
        // Taps the tile again after each lost tap, until the camera details are the current
        // destination.
        tapUntil(tile) { activity.navController.currentDestination?.id == R.id.camera_details_destination }
        val args = activity.navController.currentBackStackEntry!!.arguments!!
        // Both navigation arguments are checked as one pair: the camera's id string and
        // Mode.Details.
        assertEquals(camera.stringValue to Mode.Details, args.getString("cameraId") to args.getSerializable("mode"))
    }

    /**
     * The h1200dp qualifier makes the screen 1200dp high, so more rows of the list are laid out at
     * once.
     */
    @Test
    @Config(qualifiers = "h1200dp")
    fun buyingSendsThePhonesPositionWithTheBuyDelta() {
        val (activity, listId) = startSignedIn()
        enable(Feature.DeltaBuyLocation)
        // Both location permissions are granted before the list opens, so the screen already finds
        // them granted when it asks for location.
        shadowOf(context as Application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        getToKnowSeen()
        activity.openList()
        activity.typeAndAdd("Milk")
        // The list screen asked Play services' fused location provider for updates; it is absent under Robolectric, so
        // the test reports the fix to the app's location callback as that provider would.
        val fix = Location("fused").apply { latitude = 48.1374; longitude = 11.5755 }
        // Delivers a single fix through the app's location callback, before the buy, so the Buy
        // delta can carry it.
        koin<LocationApi>().onLocationResult(LocationResult.create(listOf(fix)))

        val list = activity.findViewById<ViewGroup>(R.id.shoppinglist_list)
        // Re-finds the Milk row among the laid-out children on every call, because a refresh can
        // rebind the rows.
        val row = { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.shoppinglist_item_name)?.text?.toString() == "Milk" } }
        // Taps until Room shows the only item as bought; single() requires exactly one item.
        tapUntil(row) { runBlocking { dao.getAllItems() }.single().isBought }
        // Uploaded once no delta is pending; the server hands the Buy delta with the position to the household's phones.
        await { runBlocking { dao.getDeltas() }.isEmpty() }
        // Reads the list back through the app's own web service; a result other than
        // Result.Success fails the cast and the test.
        val data = runBlocking { koin<ShoppingListWebService>().getData(ApiShoppingListDataRequest(listId, "", 5, "", "")) } as Result.Success
        val buys = data.data.deltas.deltas.filter { it.type == ShoppingListDeltaType.Buy }
            .map { Json.encodeToJsonElement(ApiShoppingListDelta.serializer(), it).jsonObject }
        // distinct() folds repeated Buy deltas into one pair, so the check passes for one buy or
        // several, as long as each has exactly these coordinates.
        assertEquals(listOf(48.1374 to 11.5755), buys.map { it["lat"]!!.jsonPrimitive.double to it["lon"]!!.jsonPrimitive.double }.distinct())
    }
}
