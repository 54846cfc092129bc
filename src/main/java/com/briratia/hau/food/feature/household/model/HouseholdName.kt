/*
 * Wraps a household name string, readable only through stringValue.
 */
package com.briratia.hau.food.feature.household.model

@JvmInline
value class HouseholdName(private val value: String) {

    val stringValue: String
        get() = value
}
