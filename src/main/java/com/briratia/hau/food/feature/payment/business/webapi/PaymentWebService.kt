/*
 * Fetches payment data from a web API and turns the responses into domain results. Each call gets
 * a fresh API from the factory, unwraps the response with getResult() and passes an Error result
 * back unchanged. Only Success data is converted. Any exception thrown along the way is caught and
 * returned as Result.Error, so callers always receive a Result instead of an exception.
 */
package com.briratia.hau.food.feature.payment.business.webapi

import com.briratia.hau.food.core.endpoint.Result
import com.briratia.hau.food.core.endpoint.WebService
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.payment.business.model.ProductType
import com.briratia.hau.food.feature.payment.business.model.PurchasedPlayStoreProduct
import com.briratia.hau.food.feature.payment.business.model.PurchasedProduct
import com.briratia.hau.food.feature.payment.business.model.SKU
import com.briratia.hau.food.feature.payment.business.model.SubscriptionProduct

/**
 * The factory's host count goes to the WebService base constructor when the service is created.
 */
class PaymentWebService(
    private val apiFactory: PaymentWebApiFactory
) : WebService(apiFactory.getHostCount()) {

    /**
     * Builds the subscription product list from the raw products, turning each period string into
     * a yearly or monthly subscription type.
     */
    suspend fun getProducts(): Result<List<SubscriptionProduct>> {
        Log.i("getProducts")

        return try {
            val api = apiFactory.getWebApi()
            // An Error from the API is returned as is, with no change to its type argument,
            // because it carries no product data.
            when (val result = api.getProducts().getResult()) {
                is Result.Error -> result
                is Result.Success -> {
                    // The raw list is logged before filtering, so skipped entries still appear in
                    // the log.
                    Log.i("Received products ${result.data}")
                    // Products with an unknown period are skipped
                    Result.Success(
                        result.data.mapNotNull { rawProduct ->
                            when (rawProduct.period) {
                                "YEARLY" -> ProductType.Subscription(ProductType.Subscription.SubscriptionType.Yearly)
                                "MONTHLY" -> ProductType.Subscription(ProductType.Subscription.SubscriptionType.Monthly)
                                else -> null
                            }?.let { type ->
                                SubscriptionProduct(
                                    sku = SKU(rawProduct.sku),
                                    type = type
                                )
                            }
                        }
                    )
                }
            }
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    /**
     * Returns granted entitlements and owned subscriptions together, so both come from one
     * response.
     */
    suspend fun getSubscriptions(): Result<GetSubscriptionsResult> {
        return try {
            Log.i("getSubscriptions")

            val api = apiFactory.getWebApi()
            when (val result = api.getSubscriptions().getResult()) {
                is Result.Error -> result
                is Result.Success -> {
                    val response = result.data
                    // Every granted feature is kept; the list has the same length and order as the
                    // response.
                    val grantedFeatures = response.grantedFeatures.map { apiFeature ->
                        apiFeature.toGrantedEntitlement()
                    }
                    val subscriptions: List<PurchasedProduct.Subscription> =
                        response.subscriptions.mapNotNull { apiSubscription ->
                            apiSubscription.toDomain()
                        }
                    Result.Success(
                        GetSubscriptionsResult(
                            entitlements = grantedFeatures,
                            subscriptions = subscriptions
                        )
                    )
                }
            }
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    suspend fun purchaseProduct(product: PurchasedPlayStoreProduct): Result<Unit> {
        Log.i("Post purchased product ${product.sku}")
        return try {
            val api = apiFactory.getWebApi()
            // The sku and token wrappers are unwrapped to their plain string values for the
            // request body.
            val request = PurchaseProductRequest(
                sku = product.sku.value,
                token = product.token.value
            )
            // A successful post carries no data, so the result is simply Unit.
            api.postPurchasedProduct(request).getResult()
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
