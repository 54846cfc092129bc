/*
 * Processes Play Store purchases made outside the app on the IO dispatcher. When a logged-in,
 * non-anonymous user is present, it applies each purchase through the apply command; otherwise it
 * saves the whole list to payment preferences for a later attempt. Applying logs an analytics
 * event for each success and collects the failures. The failures then replace the stored unapplied
 * list, and a payment notice records whether everything went through. The result enum tells the
 * caller which path was taken.
 */
package com.briratia.hau.food.feature.payment.business.playstore

import com.briratia.hau.food.core.analytics.AppsFlyerAnalytics
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.login.repository.LoginRepository
import com.briratia.hau.food.feature.payment.business.ApplyPurchaseCommand
import com.briratia.hau.food.feature.payment.business.ApplyPurchaseCommand.ApplyPurchaseResult
import com.briratia.hau.food.feature.payment.business.analytics.PaymentAnalyticsEvent
import com.briratia.hau.food.feature.payment.business.model.PaymentNotice
import com.briratia.hau.food.feature.payment.business.model.PurchasedPlayStoreProduct
import com.briratia.hau.food.feature.payment.business.persistence.PaymentPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProcessOutsideOfAppPurchases(
    private val loginRepository: LoginRepository,
    private val applyPurchaseCommand: ApplyPurchaseCommand,
    private val paymentPreferences: PaymentPreferences,
    private val appsFlyerAnalytics: AppsFlyerAnalytics,
) {

    suspend operator fun invoke(purchases: List<PurchasedPlayStoreProduct>): ProcessOutsideOfAppPurchasesResult {
        return withContext(Dispatchers.IO) {
            // An empty list returns NoPurchases before the login check, so the stored unapplied
            // purchases and the payment notice are left untouched.
            if(purchases.isEmpty())
                return@withContext ProcessOutsideOfAppPurchasesResult.NoPurchases
            when {
                // For a logged-out or anonymous user the purchases are kept, not applied.
                !canApplyPurchases -> {
                    storePurchasesForLater(purchases)
                }
                else -> {
                    applyPurchases(purchases)
                }
            }
        }
    }

    private suspend fun applyPurchases(purchases: List<PurchasedPlayStoreProduct>): ProcessOutsideOfAppPurchasesResult {
        val unappliedPurchases = mutableListOf<PurchasedPlayStoreProduct>()
        // Purchases are applied one at a time in list order, and a failure does not stop the
        // remaining ones.
        for (purchase in purchases) {
            val applyPurchaseResult =
                applyPurchaseCommand(purchase)
            when (applyPurchaseResult) {
                is ApplyPurchaseResult.Success -> {
                    val event =
                        PaymentAnalyticsEvent.SubscriptionStarted.getEvent(null, applyPurchaseResult.subscriptions, false)
                    appsFlyerAnalytics.logEvent(event)
                    Log.i("Successfully applied outside of app purchase ${purchase.sku}")
                }
                ApplyPurchaseResult.Failure -> {
                    Log.w("Could not apply outside of app purchase ${purchase.sku}")
                    unappliedPurchases += purchase
                }
            }
        }
        if (unappliedPurchases.isEmpty()) {
            // Writing the empty list clears any previously stored unapplied purchases.
            paymentPreferences.setUnappliedPurchases(unappliedPurchases)
            paymentPreferences.setPaymentNotice(PaymentNotice.UnappliedPurchasesSuccessfullyApplied)
            return ProcessOutsideOfAppPurchasesResult.SuccessfullyApplied
        } else {
            // Only the failures are kept: if two of three purchases apply, the stored list holds
            // just the one that failed.
            paymentPreferences.setUnappliedPurchases(unappliedPurchases)
            paymentPreferences.setPaymentNotice(PaymentNotice.FailedToApplyUnappliedPurchases)
            return ProcessOutsideOfAppPurchasesResult.ApplyingFailed
        }
    }

    private fun storePurchasesForLater(purchases: List<PurchasedPlayStoreProduct>): ProcessOutsideOfAppPurchasesResult {
        Log.i("Store purchases from outside the app for later. ${purchases.map { it.sku }}")
        // This overwrites any list stored earlier instead of appending to it.
        paymentPreferences.setUnappliedPurchases(purchases)
        return ProcessOutsideOfAppPurchasesResult.StoredForLater
    }

    /**
     * True only when the user is logged in and not anonymous; both checks are made again on each
     * read.
     */
    private val canApplyPurchases: Boolean
        get() = loginRepository.isLoggedIn() && !loginRepository.isAnonymousUser()


    /**
     * Both StoredForLater and NoPurchases mean that nothing was applied.
     */
    enum class ProcessOutsideOfAppPurchasesResult {
        SuccessfullyApplied, ApplyingFailed, StoredForLater, NoPurchases
    }
}
