/*
 * Maps stored integer entitlement codes to enum constants; XtraHngry is code 0.
 */
package com.briratia.hau.food.feature.payment.business.persistence

enum class DbEntitlementType(val code: Int) {
    XtraHngry(0);
    
    companion object {
        /**
         * Builds a code-to-constant map on each call and returns null for an unknown code, such as
         * 5.
         */
        fun fromCode(value:Int) = values().associateBy { it.code }[value]
    }
}
