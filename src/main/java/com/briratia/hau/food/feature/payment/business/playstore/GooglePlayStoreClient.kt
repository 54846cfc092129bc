package com.briratia.hau.food.feature.payment.business.playstore

import android.app.Activity
import com.briratia.hau.food.feature.payment.business.model.GooglePlayStoreClientResult
import com.briratia.hau.food.feature.payment.business.model.ProductType
import com.briratia.hau.food.feature.payment.business.model.PurchasableProduct
import com.briratia.hau.food.feature.payment.business.model.PurchasedPlayStoreProduct
import com.briratia.hau.food.feature.payment.business.model.SKU
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow

interface GooglePlayStoreClient {

    /**
     * Pairs a SKU with its type, which is restricted to ProductType.Subscription, so only
     * subscriptions can be queried.
     */
    data class SubscriptionQuery(
        val sku: SKU,
        val type: ProductType.Subscription
    )

    /**
     * Shows if the google play store client is ready to query product data or make purchases and fetch already purchased products
     */
    fun isReady(): Flow<Boolean>

    /**
     * If the google play store client is not ready, this will trigger a setup so that it can query product data and make purchases or fetch already purchased products
     */
    fun connect()

    suspend fun querySubscriptionDetails(
        products: List<SubscriptionQuery>,
    ): GooglePlayStoreClientResult<List<PurchasableProduct>>

    /**
     * Returns a Deferred rather than suspending, so callers can start the query now and await it
     * later.
     */
    fun getActiveSubscriptionsAsync(): Deferred<GooglePlayStoreClientResult<List<PurchasedPlayStoreProduct>>>

    /**
     * Suspends until the history is fetched, unlike the Deferred-returning methods.
     */
    suspend fun getSubscriptionPurchaseHistory(): GooglePlayStoreClientResult<List<PurchasedPlayStoreProduct>>

    /**
     * Start a new purchase
     * @return Deferred which returns the list of purchased products
     */
    fun purchaseProductAsync(productDetails: PurchasableProduct, activity: Activity): Deferred<GooglePlayStoreClientResult<List<PurchasedPlayStoreProduct>>>
}
