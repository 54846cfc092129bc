/*
 * JSON body for posting a purchase, with the sku sent under subscriptionId.
 */
package com.briratia.hau.food.feature.payment.business.webapi

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PurchaseProductRequest(
    @SerialName("subscriptionId")
    val sku: String,
    val token: String
)
