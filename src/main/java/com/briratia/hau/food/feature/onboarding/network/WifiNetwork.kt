/*
 * Describes one scanned Wi-Fi network, keeping the MAC address and security type private behind
 * isEncrypted.
 */
package com.briratia.hau.food.feature.onboarding.network

data class WifiNetwork(
    val ssid: String,
    private val macAddress: String? = null,
    val signalStrength: Int? = null,
    private val security: WifiSecurityType? = null,
) {
    /**
     * A null security counts as encrypted here, because only WifiSecurityType.NONE compares equal.
     */
    fun isEncrypted(): Boolean {
        return security != WifiSecurityType.NONE
    }
}
