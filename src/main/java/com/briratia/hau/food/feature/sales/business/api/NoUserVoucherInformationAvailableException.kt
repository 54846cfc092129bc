/*
 * The deserializer matches this error by its simple class name.
 */
package com.briratia.hau.food.feature.sales.business.api

import com.briratia.hau.food.core.endpoint.FoodException

internal class NoUserVoucherInformationAvailableException(message: String) :
    FoodException(message)
