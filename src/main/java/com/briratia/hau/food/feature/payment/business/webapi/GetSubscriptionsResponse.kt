/*
 * Serializable body of the subscriptions endpoint, mapping the JSON keys "features" and "info" to
 * granted features and subscriptions.
 */
package com.briratia.hau.food.feature.payment.business.webapi

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetSubscriptionsResponse(
    @SerialName("features") val grantedFeatures: List<ApiFeature>,
    @SerialName("info") val subscriptions: List<ApiSubscription>,
)
