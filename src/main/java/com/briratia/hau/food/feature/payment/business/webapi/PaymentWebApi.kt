/*
 * Retrofit interface for the passport-authenticated payment endpoints: listing products, posting a
 * Google purchase and fetching subscriptions. Each call returns the raw Response, so callers must
 * check the status code themselves.
 */
package com.briratia.hau.food.feature.payment.business.webapi

import com.briratia.hau.food.core.network.AuthenticationType
import com.briratia.hau.food.feature.login.repository.remote.Authentication
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

@Authentication(type = AuthenticationType.PASSPORT)
interface PaymentWebApi {
    /**
     * Sends a fixed platform header, which the other two calls do not.
     */
    @GET("/payment/v2/products")
    @Headers("platform: ANDROID")
    suspend fun getProducts(): Response<List<ApiSubscriptionProduct>>

    @POST("/payment/v2/google")
    suspend fun postPurchasedProduct(@Body request: PurchaseProductRequest): Response<Unit>

    @GET("/payment/v2/subscriptions")
    suspend fun getSubscriptions(): Response<GetSubscriptionsResponse>
}
