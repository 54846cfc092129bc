/*
 * Pairs a purchased product with its entitlement rows; the DAO reads and writes subscriptions in
 * this shape.
 */
package com.briratia.hau.food.feature.payment.business.persistence

data class DbPurchasedSubscription(
    val subscription: DbPurchasedProduct,
    val entitlements: List<DbPurchasedProductEntitlement>
)
