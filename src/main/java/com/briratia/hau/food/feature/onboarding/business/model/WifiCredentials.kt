/*
 * Holds a Wi-Fi SSID and an optional password, and its toString leaves the password out.
 */
package com.briratia.hau.food.feature.onboarding.business.model

import com.briratia.hau.food.core.extensions.toLog

data class WifiCredentials(
    val ssid: String,
    val password: String?,
) {
    /**
     * The SSID goes through toLog before it appears in toString.
     */
    private val logSsid: String
        get() = ssid.toLog()

    // the password is never written to logs
    private val logPassword: String
        get() = ""

    override fun toString(): String {
        return "WifiCredentials(ssid=$logSsid$logPassword)"
    }
}
