/*
 * Holds domain entitlements next to purchased subscriptions, the domain counterpart of the two
 * lists in the subscriptions response.
 */
package com.briratia.hau.food.feature.payment.business.webapi

import com.briratia.hau.food.feature.payment.business.entitlement.Entitlement
import com.briratia.hau.food.feature.payment.business.model.PurchasedProduct

data class GetSubscriptionsResult(
    val entitlements: List<Entitlement>,
    val subscriptions: List<PurchasedProduct.Subscription>,
)
