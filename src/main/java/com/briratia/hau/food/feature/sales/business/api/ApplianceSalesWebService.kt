/*
 * Fetches the user's coupon, retrying at least as many times as there are login hosts. It turns
 * the HTTP response into a Result, decoding known errors with
 * ApplianceSalesApiExceptionDeserializer.
 */
package com.briratia.hau.food.feature.sales.business.api

import com.briratia.hau.food.core.endpoint.Result
import com.briratia.hau.food.core.endpoint.WebService
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.sales.model.ApiCoupon

class ApplianceSalesWebService(private val apiFactory: ApplianceSalesWebApiFactory) :
    WebService(minimumNumberOfRetries = apiFactory.getHostCount()) {
    suspend fun getCoupon(): Result<ApiCoupon> {
        Log.i("Get coupon")
        return tryWithMinRetries {
            // The API is requested inside the retried block, so each attempt asks the factory
            // afresh.
            val api = apiFactory.getWebApi()
            api.getCoupon().getResult(ApplianceSalesApiExceptionDeserializer)
        }
    }
}
