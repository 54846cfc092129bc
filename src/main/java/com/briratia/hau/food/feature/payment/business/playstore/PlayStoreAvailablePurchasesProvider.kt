/*
 * Lists the active Play Store subscriptions as AvailablePurchase.Subscription entries, keeping
 * only each one's sku, with the lookup run on the IO dispatcher.
 */
package com.briratia.hau.food.feature.payment.business.playstore

import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.payment.business.model.AvailablePurchase
import com.briratia.hau.food.feature.payment.business.model.GooglePlayStoreClientResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PlayStoreAvailablePurchasesProvider(
    private val client: GooglePlayStoreClient
) : AvailablePurchasesProvider {

    override suspend fun invoke(): List<AvailablePurchase> = withContext(Dispatchers.IO) {
        // The safe call on await means a null from ifReady skips the wait, and that null, like an
        // Error result, ends as an empty list.
        val activeSubscriptions = client.ifReady {
            client.getActiveSubscriptionsAsync()
        }?.await()

        when (activeSubscriptions) {
            is GooglePlayStoreClientResult.Success -> activeSubscriptions.value.map { AvailablePurchase.Subscription(it.sku) }.also {
                Log.i("Available Purchased products. $it")
            }
            is GooglePlayStoreClientResult.Error, null -> emptyList()
        }
    }
}
