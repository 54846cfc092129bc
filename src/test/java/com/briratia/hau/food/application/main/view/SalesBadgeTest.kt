/*
 * Checks, under German locale resources, that an active appliance sale puts a red dot on the
 * toolbar's burger icon only after the sales story has been seen, and that opening the drawer
 * clears it for good. `badgeShown` draws the navigation icon onto a 48×48 bitmap, and
 * Robolectric's shadow canvas reports whether a circle was drawn. The test must keep a fixed
 * order: the sale comes from remote config, a server coupon and one run of the availability use
 * case, and only then are the story card and the later launches checked.
 */
package com.briratia.hau.food.application.main.view

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.view.GravityCompat
import androidx.fragment.app.DialogFragment
import com.briratia.hau.food.feature.sales.usecase.CheckSalesOfferAvailabilityUseCase
import com.briratia.hau.food.testing.AppTest
import com.briratia.hau.hngry.R
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@Config(qualifiers = "de-rDE")
class SalesBadgeTest : AppTest() {

    /** Whether the toolbar's burger icon draws its red dot. */
    private fun MainActivity.badgeShown(): Boolean {
        // With no navigation icon there is nothing to badge, so the result is false.
        val icon = binding.toolbar.navigationIcon ?: return false
        val canvas = Canvas(Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888))
        // A drawable draws only inside its bounds, so they are set to the full canvas before
        // drawing.
        icon.setBounds(0, 0, 48, 48)
        icon.draw(canvas)
        return shadowOf(canvas).hasDrawnCircle()
    }

    @Test
    fun activeSaleBadgesTheBurgerIconAfterTheStoryUntilTheDrawerIsOpened() {
        val first = signIn("badge@example.test")
        getToKnowSeen()
        first.createList("Home")
        FirebaseRemoteConfig.setRemoteValue("appliance_sales_offer_active", "true")
        // The coupon's expiry is given in seconds since the epoch: now plus 20 × 86400 = 1,728,000
        // seconds, which is twenty days ahead.
        server.setCoupon(FirebaseAuth.getInstance().currentUser!!.uid, "HNGRY-7", System.currentTimeMillis() / 1000.0 + 20 * 86400, "fridge", "KG36")
        // Running the availability check once turns the config flag and the coupon into the stored
        // offer state that the activities read.
        runBlocking { GlobalContext.get().get<CheckSalesOfferAvailabilityUseCase>()() }
        first.openList()
        assertFalse(first.badgeShown()) // not before the story was seen

        // The sales notification opens the story card; closing it counts the story as seen.
        val intent = Intent(context, MainActivity::class.java).putExtra("sales_notification", "")
        // The launch goes through Robolectric's controller with the sales extra, so the story card
        // is opened from this intent.
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        await { activity.supportFragmentManager.findFragmentByTag("tagApplianceSalesDialog")?.view != null }
        (activity.supportFragmentManager.findFragmentByTag("tagApplianceSalesDialog") as DialogFragment).dismiss()
        // Once canCardBeShown turns false, the story counts as seen, and that is the condition for
        // the badge on the next start.
        await { !activity.applianceSalesPreferences.canCardBeShown() }
        val main = launch()
        main.openList()
        await { main.badgeShown() }

        main.onSupportNavigateUp() // the toolbar's burger button
        val canvas = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        // A frame is drawn on every poll so the drawer's slide finishes; the badge is then
        // expected to go away.
        await { main.window.decorView.draw(canvas); main.binding.userProfileDrawer.isDrawerOpen(GravityCompat.START) }
        await { !main.badgeShown() }
        // Seen once: the next start shows no badge.
        val again = launch()
        again.openList()
        assertFalse(again.badgeShown())
    }
}
