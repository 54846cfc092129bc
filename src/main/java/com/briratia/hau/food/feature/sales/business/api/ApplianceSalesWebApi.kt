/*
 * Retrofit interface for the appliance-sale coupon endpoint, authenticated as PASSPORT. It is
 * suspending and returns the raw HTTP response.
 */
package com.briratia.hau.food.feature.sales.business.api

import com.briratia.hau.food.core.network.AuthenticationType
import com.briratia.hau.food.feature.login.repository.remote.Authentication
import com.briratia.hau.food.feature.sales.model.ApiCoupon

import retrofit2.Response
import retrofit2.http.GET

@Authentication(type = AuthenticationType.PASSPORT)
interface ApplianceSalesWebApi {
    @GET("/appliancesale/v1/coupon")
    suspend fun getCoupon(): Response<ApiCoupon>
}
