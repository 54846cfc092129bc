/*
 * Lists the Play Store subscription purchase history as HistoricalPurchasedProduct.Subscription
 * entries, keeping only each sku, with the call run on the IO dispatcher.
 */
package com.briratia.hau.food.feature.payment.business.playstore

import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.payment.business.model.GooglePlayStoreClientResult
import com.briratia.hau.food.feature.payment.business.model.HistoricalPurchasedProduct
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PlayStorePurchaseHistoryProvider(
    private val client: GooglePlayStoreClient
) : PurchaseHistoryProvider {

    override suspend fun invoke(): List<HistoricalPurchasedProduct> = withContext(Dispatchers.IO) {
        val subscriptionPurchaseHistory = client.ifReady {
            client.getSubscriptionPurchaseHistory()
        }

        // Unlike the active-subscription lookup, this result is used directly without await. An
        // Error result or a null from ifReady gives an empty list.
        when (subscriptionPurchaseHistory) {
            is GooglePlayStoreClientResult.Success -> subscriptionPurchaseHistory.value.map { HistoricalPurchasedProduct.Subscription(it.sku) }.also {
                Log.i("Purchase history. $it")
            }
            is GooglePlayStoreClientResult.Error, null -> emptyList()
        }
    }
}
