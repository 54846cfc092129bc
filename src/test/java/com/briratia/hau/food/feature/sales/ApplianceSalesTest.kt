/*
 * Runs under the German language and region and checks that a coupon from the stub server is
 * stored and schedules one sales notification, but only once remote config turns the offer on. It
 * then checks that opening the app from that notification shows the coupon in the story dialog.
 * The availability check is run twice, first with the offer off and then with it on, and its
 * effects are read through the Koin-provided preferences and WorkManager.
 */
package com.briratia.hau.food.feature.sales

import android.Manifest
import android.app.Application
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.work.WorkManager
import com.briratia.hau.food.feature.sales.business.ApplianceSalesPreferences
import com.briratia.hau.food.feature.sales.model.SalesNotificationState
import com.briratia.hau.food.feature.sales.model.SalesNotificationType
import com.briratia.hau.food.feature.sales.usecase.CheckSalesOfferAvailabilityUseCase
import com.briratia.hau.food.testing.AppTest
import com.briratia.hau.hngry.R
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@Config(qualifiers = "de-rDE")
class ApplianceSalesTest : AppTest() {

    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    @Test
    fun couponFromTheServerSchedulesTheNotificationThatOpensTheStoryCard() {
        // The notification permission and every notification channel are enabled before the check
        // runs.
        shadowOf(context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        signIn("sales@example.test")
        val preferences = koin<ApplianceSalesPreferences>()
        val check = koin<CheckSalesOfferAvailabilityUseCase>()
        koin<com.briratia.hau.food.feature.notification.business.NotificationManager>().setAllChannelsEnabledState(true)

        // With the offer flag unset, the check stores no coupon, even though the user is signed
        // in.
        runBlocking { check() }
        assertNull(preferences.getCouponDetails())

        FirebaseRemoteConfig.setRemoteValue("appliance_sales_offer_active", "true")
        // The expiry is given in seconds since the epoch as a Double, 20 days ahead: 20 × 86 400 =
        // 1 728 000 s added to the current time divided by 1000.
        server.setCoupon(FirebaseAuth.getInstance().currentUser!!.uid, "HNGRY-42", System.currentTimeMillis() / 1000.0 + 20 * 86400, "fridge", "KG36")
        runBlocking { check() }
        assertEquals("HNGRY-42", preferences.getCouponDetails()?.code)
        assertEquals(SalesNotificationState.Scheduled, preferences.getNotificationState(SalesNotificationType.Initial))
        // Exactly one work item carries the sales_notification tag; get() blocks on the returned
        // future.
        assertEquals(1, WorkManager.getInstance(context).getWorkInfosByTag("sales_notification").get().size)

        // Tapping the notification (ApplianceSalesNotificationWorker's intent) opens the app with the story card.
        val intent = android.content.Intent(context, com.briratia.hau.food.application.main.view.MainActivity::class.java).putExtra("sales_notification", "")
        // setup takes the activity through create, start and resume; the mere presence of the
        // sales_notification extra, even with an empty value, is what the intent carries.
        val activity = Robolectric.buildActivity(com.briratia.hau.food.application.main.view.MainActivity::class.java, intent).setup().get()
        await { activity.supportFragmentManager.findFragmentByTag("tagApplianceSalesDialog") is DialogFragment }
        val dialog = activity.supportFragmentManager.findFragmentByTag("tagApplianceSalesDialog") as DialogFragment
        // The dialog's code view must show the stored coupon code.
        await { dialog.view?.findViewById<TextView>(R.id.code)?.text?.toString() == "HNGRY-42" }
    }
}
