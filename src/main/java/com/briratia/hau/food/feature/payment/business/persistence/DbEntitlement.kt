/*
 * Holds one stored app entitlement as an integer type code and a granted flag.
 */
package com.briratia.hau.food.feature.payment.business.persistence

data class DbEntitlement(
    val type: Int,
    val isGranted: Boolean
)
