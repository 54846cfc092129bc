/*
 * Builds the purchasable product list by first fetching products from the payment web service,
 * then asking the Play Store client for subscription details using each product's sku and type.
 * Both steps run on the IO dispatcher. A failed web call, an Error from the client or a null from
 * ifReady each produce an empty list.
 */
package com.briratia.hau.food.feature.payment.business.playstore

import com.briratia.hau.food.core.endpoint.Result
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.payment.business.model.GooglePlayStoreClientResult
import com.briratia.hau.food.feature.payment.business.model.PurchasableProduct
import com.briratia.hau.food.feature.payment.business.webapi.PaymentWebService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PlayStorePurchasableProductsProvider(
    private val paymentWebService: PaymentWebService,
    private val client: GooglePlayStoreClient
) : PurchasableProductsProvider {

    override suspend fun invoke(): List<PurchasableProduct> = withContext(Dispatchers.IO) {
        paymentWebService.getProducts().let { productsResult ->
            val products = when (productsResult) {
                is Result.Error -> {
                    Log.w("Could not get products", productsResult.exception)
                    // Returns from the whole withContext block, so no Play Store query is made
                    // when the product fetch failed.
                    return@withContext emptyList()
                }

                is Result.Success -> productsResult.data
            }

            val queries = products.map { GooglePlayStoreClient.SubscriptionQuery(it.sku, it.type) }
            val details = client.ifReady {
                client.querySubscriptionDetails(queries)
            }

            when (details) {
                is GooglePlayStoreClientResult.Success -> details.value
                is GooglePlayStoreClientResult.Error, null -> emptyList()
            }
        }
    }
}
