/*
 * Serializable coupon record whose expiration date is held as a plain Double.
 */
package com.briratia.hau.food.feature.sales.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiCoupon(
    val code: String,
    val expirationDate: Double,
    val group: String,
    val model: String
)
