/*
 * Builds the Play Store subscription-management URL for one entitlement type. It takes the first
 * subscription from ObserveSubscriptionUseCase and asks the Play Store client for active
 * subscriptions. It links to that SKU only when both agree; otherwise it returns the generic
 * subscriptions page.
 */
package com.briratia.hau.food.feature.subscription.business

import com.briratia.hau.food.feature.payment.business.entitlement.EntitlementType
import com.briratia.hau.food.feature.payment.business.model.GooglePlayStoreClientResult
import com.briratia.hau.food.feature.payment.business.model.PurchasedPlayStoreProduct
import com.briratia.hau.food.feature.payment.business.model.PurchasedProduct
import com.briratia.hau.food.feature.payment.business.model.SKU
import com.briratia.hau.food.feature.payment.business.playstore.GooglePlayStoreClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

class GetSubscriptionManagementUrlUseCase(
    private val applicationPackageName: String,
    private val playStore: GooglePlayStoreClient,
    private val observeSubscriptionUseCase: ObserveSubscriptionUseCase,
) {

    /**
     * The whole lookup, including the flow read and the Play Store call, runs on Dispatchers.IO.
     */
    suspend operator fun invoke(type: EntitlementType): String = withContext(Dispatchers.IO) {
        // If the flow completes without emitting, subscription is null and the generic URL is
        // returned.
        val subscription: PurchasedProduct.Subscription? = observeSubscriptionUseCase(type).firstOrNull()
        val activePlayStoreSubscriptions: List<PurchasedPlayStoreProduct> = when (
            val result = playStore.getActiveSubscriptionsAsync().await()
        ) {
            is GooglePlayStoreClientResult.Error -> {
                // A Play Store error counts as having no active subscriptions, so the caller gets
                // the generic page instead of an exception.
                emptyList()
            }
            is GooglePlayStoreClientResult.Success -> result.value
        }
        // Link to the specific subscription only if it is still active in the Play Store
        if (subscription != null && activePlayStoreSubscriptions.any { it.sku == subscription.sku }) {
            playStoreSubscriptionUrl(subscription.sku)
        } else {
            "https://play.google.com/store/account/subscriptions"
        }
    }

    /**
     * For example, a SKU value of "gold" with package "a.b" gives
     * "...subscriptions?sku=gold&package=a.b"; the values are inserted as they are.
     */
    private fun playStoreSubscriptionUrl(subscriptionProductId: SKU): String {
        return "https://play.google.com/store/account/subscriptions?sku=${subscriptionProductId.value}&package=$applicationPackageName"
    }
}
