/*
 * Coupon record whose expiration is a ThreeTen OffsetDateTime carrying a zone offset.
 */
package com.briratia.hau.food.feature.sales.model

import org.threeten.bp.OffsetDateTime

data class Coupon(
    val code: String,
    val expirationDate: OffsetDateTime,
    val group: String,
    val model: String
)
