/*
 * Converts an Android ScanResult into a WifiNetwork, picking the SSID source by API level. On API
 * 33 and above it reads wifiSsid and strips its quotes; below that it reads the deprecated SSID
 * string. BSSID, level and the parsed capabilities string are copied the same way on both paths.
 */
@file:JvmName("WifiNetworkKt")

package com.briratia.hau.food.feature.onboarding.network

import android.net.wifi.ScanResult
import android.net.wifi.WifiSsid
import android.os.Build

// Strips the surrounding quotes that WifiSsid.toString() adds to UTF-8 SSIDs
private fun WifiSsid?.toCleanedString(): String {
    // toString on a null receiver yields the text null rather than throwing.
    val text = toString()
    // A quoted "Home" becomes Home; text missing either quote is returned unchanged.
    return if (text.startsWith('"') && text.endsWith('"')) text.drop(1).dropLast(1) else text
}

fun ScanResult.toWifiNetwork(): WifiNetwork {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        WifiNetwork(
            ssid = this.wifiSsid.toCleanedString(),
            macAddress = this.BSSID,
            signalStrength = this.level,
            security = WifiSecurityType.getSecurityType(this.capabilities),
        )
    } else {
        @Suppress("DEPRECATION")
        WifiNetwork(
            ssid = this.SSID,
            macAddress = this.BSSID,
            signalStrength = this.level,
            security = WifiSecurityType.getSecurityType(this.capabilities),
        )
    }
}
