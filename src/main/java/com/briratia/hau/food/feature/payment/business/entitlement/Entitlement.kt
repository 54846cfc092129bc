/*
 * Pairs an entitlement type with whether it is granted. isGranted always agrees with the subclass,
 * and toEntitlement picks the subclass from a flag.
 */
package com.briratia.hau.food.feature.payment.business.entitlement

sealed class Entitlement {
    abstract val type: EntitlementType
    abstract val isGranted: Boolean

    data class Granted(override val type: EntitlementType) : Entitlement() {
        override val isGranted: Boolean get() = true
    }

    data class NotGranted(override val type: EntitlementType) : Entitlement() {
        override val isGranted: Boolean get() = false
    }
}

fun EntitlementType.toEntitlement(isGranted: Boolean): Entitlement =
    if (isGranted) Entitlement.Granted(this) else Entitlement.NotGranted(this)
