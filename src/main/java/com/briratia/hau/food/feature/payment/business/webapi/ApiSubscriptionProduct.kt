/*
 * Serializable model pairing a product sku with its period string.
 */
package com.briratia.hau.food.feature.payment.business.webapi

import kotlinx.serialization.Serializable

@Serializable
data class ApiSubscriptionProduct(
  val sku: String,
  val period: String,
)
