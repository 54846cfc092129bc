/*
 * Decides camera availability by looking up the device's default-locale country code in the remote
 * config's prelaunch or launched country lists.
 */
package com.briratia.hau.food.feature.camera.usecase

import com.briratia.hau.food.application.RemoteConfig
import java.util.Locale

/**
 * Checks if the camera is launched or in pre-launch in the currently selected country.
 */
class CheckCameraAvailabilityUseCase(private val remoteConfig: RemoteConfig) {
    fun isInPreLaunch(default: Boolean = false): Boolean {
        val defaultLocale = Locale.getDefault()
        val country = defaultLocale.country
        // When the availability config or its list is absent, the caller's default is returned
        // instead, and that default is false unless one is given.
        return remoteConfig.cameraCountryAvailability?.prelaunch?.contains(country) ?: default
    }

    fun isLaunched(default: Boolean = false): Boolean {
        val defaultLocale = Locale.getDefault()
        val country = defaultLocale.country
        return remoteConfig.cameraCountryAvailability?.launched?.contains(country) ?: default
    }
}
