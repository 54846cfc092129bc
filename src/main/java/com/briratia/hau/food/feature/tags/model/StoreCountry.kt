/*
 * Lists the countries a store can be tagged with as two-letter codes, and parses codes leniently
 * by logging and returning null for unknown ones.
 */
package com.briratia.hau.food.feature.tags.model

import com.briratia.hau.food.core.log.Log

enum class StoreCountry {
    DE,
    AT,
    CH,
    GB,
    BG,
    HU,
    RO,
    SI,
    SK,
    PL,
    CZ,
    GR,
    IT,
    ES,
    FR;

    companion object {
        fun fromCountryCode(code: String): StoreCountry? {
            return try {
                // valueOf needs an exact, case-sensitive match, so "de" is logged and yields null
                // rather than DE.
                StoreCountry.valueOf(code)
            } catch (e: IllegalArgumentException) {
                Log.i("Unknown store country code $code")
                null
            }
        }
    }
}
