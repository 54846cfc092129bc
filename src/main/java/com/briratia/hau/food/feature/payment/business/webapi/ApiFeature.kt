/*
 * Serializable enum naming the subscription feature types; it currently has one constant.
 */
package com.briratia.hau.food.feature.payment.business.webapi

import kotlinx.serialization.Serializable

@Serializable
enum class ApiFeature {
  XtraHngry;
}
