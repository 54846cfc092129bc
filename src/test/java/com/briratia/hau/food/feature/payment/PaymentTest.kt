/*
 * Drives the app's payment and subscription screens end to end against a stub server, checking
 * that the profile's subscription button and the locked sort orders follow whatever entitlement
 * the server grants or revokes. Small helpers pull objects from the global Koin container, wait
 * for a destination or a fixed span, and click views by id. tapSubscriptionInProfile and
 * lockedSortOrders read back the two visible effects of an entitlement. Each test signs in its own
 * user, changes server state through the stub, and waits on effects it can observe rather than on
 * fixed delays wherever it can.
 */
package com.briratia.hau.food.feature.payment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import com.briratia.hau.food.application.main.view.MainActivity
import com.briratia.hau.food.feature.payment.business.entitlement.EntitlementType
import com.briratia.hau.food.feature.payment.business.entitlement.EntitlementsProvider
import com.briratia.hau.food.feature.payment.business.entitlement.isGranted
import com.briratia.hau.food.feature.payment.business.model.PaymentNotice
import com.briratia.hau.food.feature.payment.business.model.PurchaseToken
import com.briratia.hau.food.feature.payment.business.model.PurchasedPlayStoreProduct
import com.briratia.hau.food.feature.payment.business.model.SKU
import com.briratia.hau.food.feature.payment.business.persistence.PaymentPreferences
import com.briratia.hau.food.feature.payment.view.PaymentAdType
import com.briratia.hau.food.feature.storage.business.SortStorageViewModel
import com.briratia.hau.food.testing.AppTest
import com.briratia.hau.hngry.AppNavigationDirections
import com.briratia.hau.hngry.R
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import stubs.server.ReplacementServer

class PaymentTest : AppTest() {

    /**
     * Resolves T from the global Koin container, so it only works once the app under test has
     * started Koin; an unregistered type fails the test with Koin's own exception.
     */
    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    /**
     * Waits until the nav controller's current destination has the given id; a null current
     * destination never matches.
     */
    private fun MainActivity.at(destination: Int) = await { navController.currentDestination?.id == destination }

    /**
     * Waits a fixed span by fixing an end time and waiting for the clock to pass it; for example,
     * settle(1_500) called at 10_000 ms returns once the clock reads past 11_500 ms. It is used
     * only where nothing observable marks the end of the work.
     */
    private fun settle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        await { System.currentTimeMillis() > end }
    }

    private fun MainActivity.click(id: Int) = findViewById<View>(id).performClick()

    /** Opens the profile, waits for its subscription download, taps the subscription button; returns where it led. */
    private fun MainActivity.tapSubscriptionInProfile(): Int {
        // Uses the global action, so this works from whatever screen is current.
        navController.navigate(R.id.action_global_profile_destination)
        at(R.id.profile_destination)
        // Counts the subscription downloads already logged so that the wait below passes only on a
        // request made after this navigation; with two logged, it waits for a third.
        val before = server.requestLog().count { it.startsWith("GET /payment/v2/subscriptions") }
        await { server.requestLog().count { it.startsWith("GET /payment/v2/subscriptions") } > before }
        // A logged request does not show that its response has reached the button, so the method
        // waits a further 1.5 s before tapping.
        settle(1_500)
        click(R.id.button_subscription)
        // The button always leaves the profile, and which destination it reaches is the result the
        // caller compares.
        await { navController.currentDestination?.id != R.id.profile_destination }
        // Reads the destination id, then pops back to and including the profile destination, so
        // the next call's navigate opens a fresh profile that downloads again.
        return navController.currentDestination!!.id.also { navController.popBackStack(R.id.profile_destination, true) }
    }

    /**
     * Returns the locked options from the sort view model's latest state once any state has
     * arrived; an empty list means the gated sort orders are unlocked.
     */
    private fun lockedSortOrders(): List<Any> {
        var state: SortStorageViewModel.SortStorageViewState? = null
        koin<SortStorageViewModel>().bindUI().observeForever(Observer { state = it })
        await { state != null }
        return state!!.lockedOptions
    }

    @Test
    fun gatedFeaturesFollowTheServersEntitlement() {
        val activity = signIn("subscriber@example.test")
        // The signed-in user's uid tells the stub server whose entitlement to change.
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        // With no entitlement yet, the button leads to the paywall and some sort orders are
        // locked.
        assertEquals(R.id.payment_destination, activity.tapSubscriptionInProfile())
        assertTrue(lockedSortOrders().isNotEmpty())

        server.grantEntitlement(uid, ReplacementServer.SKU_YEARLY)
        assertEquals(R.id.subscription_info_destination, activity.tapSubscriptionInProfile())
        // emptyList<Any>() is compared with equals, so any empty list of locked options passes.
        assertEquals(emptyList<Any>(), lockedSortOrders())

        // After revoking, both effects must return to the unpaid state seen at the start.
        server.revokeEntitlements(uid)
        assertEquals(R.id.payment_destination, activity.tapSubscriptionInProfile())
        assertTrue(lockedSortOrders().isNotEmpty())
    }

    @Test
    fun subscriptionInfoShowsTheServersSubscription() {
        val activity = signIn("info@example.test")
        // The grant is made before the profile opens, so the profile's first download already sees
        // it.
        server.grantEntitlement(FirebaseAuth.getInstance().currentUser!!.uid, ReplacementServer.SKU_MONTHLY)
        activity.navController.navigate(R.id.action_global_profile_destination)
        activity.at(R.id.profile_destination)
        // Also waits for the entitlement provider to report XtraHngry as granted, since a tap
        // before that would lead to the paywall, as the first test shows for an unpaid user.
        await { activity.findViewById<View>(R.id.button_subscription)?.isShown == true && koin<EntitlementsProvider>().isGranted(EntitlementType.XtraHngry) }
        activity.click(R.id.button_subscription)
        activity.at(R.id.subscription_info_destination)
        // A non-empty platform label is the signal that subscription details are bound, and only
        // then is the content group checked.
        await { activity.findViewById<TextView>(R.id.platform)?.text?.isNotEmpty() == true }
        assertTrue(activity.findViewById<View>(R.id.content_group).visibility == View.VISIBLE)
    }

    @Test
    fun paywallWithoutPlayBillingOffersNoPurchase() {
        val activity = signIn("buyer@example.test")
        activity.navController.navigate(AppNavigationDirections.actionGlobalPaymentDestination(PaymentAdType.UserProfile, null))
        activity.at(R.id.payment_destination)
        // Without Play billing each of the three billing look-ups waits for its 10 s readiness timeout.
        await(60_000) { activity.findViewById<View>(R.id.purchaseButton) != null && activity.findViewById<View>(R.id.progressIndicator).visibility != View.VISIBLE }
        activity.click(R.id.purchaseButton)
        // Gives the purchase tap 2 s to navigate or reach the server before asserting that it did
        // neither.
        settle(2_000)
        assertEquals(R.id.payment_destination, activity.navController.currentDestination?.id)
        assertEquals(emptyList<Any>(), server.purchaseAttempts())

        val bullets = activity.findViewById<ViewGroup>(R.id.bulletPoints)
        // Taps the title of the last bullet point, which opens the benefits destination.
        bullets.getChildAt(bullets.childCount - 1).findViewById<View>(R.id.title).performClick()
        activity.at(R.id.benefits_destination)
        await { activity.findViewById<View>(R.id.backButton) != null }
        activity.click(R.id.backButton)
        activity.at(R.id.payment_destination)
        // Back on the paywall, the back button is gone and the close button is present, which
        // shows the paywall's own header again.
        await { activity.findViewById<View>(R.id.backButton) == null && activity.findViewById<View>(R.id.closeButton) != null }
        activity.click(R.id.closeButton)
        await { activity.navController.currentDestination?.id != R.id.payment_destination }

        // No purchase can complete here, so the success screen is opened directly to check that
        // its continue button leaves it.
        activity.navController.navigate(AppNavigationDirections.actionGlobalPaymentSuccessDestination())
        activity.at(R.id.payment_success)
        await { activity.findViewById<View>(R.id.continueButton) != null }
        activity.click(R.id.continueButton)
        await { activity.navController.currentDestination?.id != R.id.payment_success }
    }

    @Test
    fun purchasesKeptBeforeLoginAreSentAfterItAndKeptWhenRefused() {
        // Launched without signing in, so the purchase is stored while no user exists.
        val activity = launch()
        val preferences = koin<PaymentPreferences>()
        val purchase = PurchasedPlayStoreProduct(SKU(ReplacementServer.SKU_YEARLY), PurchaseToken("token-1"))
        preferences.setUnappliedPurchases(listOf(purchase))
        signIn("later@example.test", activity = activity)
        // Signing in triggers the send, and the stub refuses it, after which a payment notice is
        // recorded.
        await { server.purchaseAttempts().isNotEmpty() }
        await { preferences.getPaymentNotice() != null }
        // Each purchase attempt is read as a map keyed by field name; the first one must carry the
        // stored token.
        assertEquals("token-1", server.purchaseAttempts()[0]["token"])
        assertTrue(preferences.getPaymentNotice() is PaymentNotice.FailedToApplyUnappliedPurchases)
        // The refused purchase stays stored unchanged rather than being dropped.
        assertEquals(listOf(purchase), preferences.getUnappliedPurchases())
        assertTrue(lockedSortOrdersAfterDownload().isNotEmpty())
    }

    private fun lockedSortOrdersAfterDownload(): List<Any> {
        // Waits for at least one subscription download, so the locks are read after the server has
        // answered rather than before.
        await { server.requestLog().any { it.startsWith("GET /payment/v2/subscriptions") } }
        return lockedSortOrders()
    }
}
