/*
 * Links an entitlement type code and granted flag to a purchased product through productSku, with
 * a UUID id.
 */
package com.briratia.hau.food.feature.payment.business.persistence

import java.util.UUID

data class DbPurchasedProductEntitlement(
    val id: UUID,
    val productSku: String,
    val type: Int,
    val isGranted: Boolean
)
