/*
 * Builds the camera device's base URLs and reads the override property on every access, so setting
 * it at runtime applies to the next URL requested. When the property is set, logUrl ignores host
 * and returns the same URL for every device.
 */
package com.briratia.hau.food.feature.onboarding.business.api

/**
 * Where the camera device is reached over plain HTTP: on its own access point during onboarding,
 * and by its host name on the local network for the log download. The system property
 * [URL_PROPERTY] (a base URL such as `http://127.0.0.1:8000/`) points both at another address,
 * e.g. a stand-in for the device.
 */
object CameraDeviceAddress {

    const val URL_PROPERTY = "food.camera.device.url"

    private val url: String?
        get() = System.getProperty(URL_PROPERTY)

    /** Base URL of the device's onboarding endpoints. */
    val onboardingUrl: String
        get() = url ?: "http://192.168.43.1:8000"

    /** Base URL of the log endpoints of the device named [host]. */
    fun logUrl(host: String): String = url ?: "http://$host:8000"
}
