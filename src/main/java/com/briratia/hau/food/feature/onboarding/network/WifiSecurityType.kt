/*
 * Classifies Wi-Fi security from a capabilities string by substring tests.
 */
package com.briratia.hau.food.feature.onboarding.network

enum class WifiSecurityType(private val security: String) {
    NONE("None"),
    WEP("WEP"),
    WPA("WPA"),
    WPA2("WPA/WPA2 PSK");

    companion object {
        private val map = values().associateBy { it.ordinal }

        /**
         * Tests run in order, so text containing both WPA1 and WPA2 gives WPA; empty or unmatched
         * text gives NONE.
         */
        fun getSecurityType(capabilities: String): WifiSecurityType = when {
            capabilities.contains("WEP") -> WEP
            capabilities.contains("WPA1") -> WPA
            capabilities.contains("WPA2") -> WPA2
            else -> NONE
        }
    }
}
