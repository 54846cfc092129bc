/*
 * Lists the kinds of entitlement; XtraHngry is the only one.
 */
package com.briratia.hau.food.feature.payment.business.entitlement

enum class EntitlementType {
    XtraHngry,
}
