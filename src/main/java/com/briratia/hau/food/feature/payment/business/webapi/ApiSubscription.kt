/*
 * Wire model for one subscription: the JSON keys id, platform and feature fill renamed properties,
 * and feature must name an ApiFeature constant.
 */
package com.briratia.hau.food.feature.payment.business.webapi

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiSubscription(
  @SerialName("id") val sku: String,
  val startDate: Double,
  val endDate: Double,
  val resumeDate: Double?,
  val state: String,
  @SerialName("platform") val platformType: String,
  @SerialName("feature") val featureType: ApiFeature,
  val period: String,
)
