/*
 * Maps the error name from a failed response to a FoodException. It recognises only
 * NoUserVoucherInformationAvailableException by simple class name and returns null for any other
 * name or a null name.
 */
package com.briratia.hau.food.feature.sales.business.api

import com.briratia.hau.food.core.endpoint.FoodException
import com.briratia.hau.food.core.endpoint.FoodExceptionSerializer

internal object ApplianceSalesApiExceptionDeserializer : FoodExceptionSerializer() {
    override fun parseException(name: String?, message: String?): FoodException? {
        return when (name) {
            // A null message becomes an empty string.
            NoUserVoucherInformationAvailableException::class.java.simpleName -> NoUserVoucherInformationAvailableException(
                message ?: ""
            )
            else -> null
        }
    }
}
