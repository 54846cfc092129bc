/*
 * Tracks whether camera onboarding deeplink mode is active. The flag lives in memory, and the
 * start time is kept in a stored preference so a later instance can restore the mode. Starting
 * writes the current time, and exiting writes the epoch as an empty marker.
 */
package com.briratia.hau.food.application.main.business

import com.briratia.hau.food.application.ApplicationPreferences
import com.briratia.hau.food.core.extensions.offsetDateTimeEpoch
import com.briratia.hau.food.core.log.Log
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.temporal.ChronoUnit
import kotlin.math.abs

class DeeplinkMode(private val applicationPreferences: ApplicationPreferences) {
    enum class Deeplink {
        NONE, CAMERA_ONBOARDING
    }

    /**
     * Starts as NONE for every new instance until start or resume sets it.
     */
    private var currentDeeplink: Deeplink = Deeplink.NONE
    fun exitCameraDeeplinkMode() {
        currentDeeplink = Deeplink.NONE
        applicationPreferences.showCameraDeepLinkTimestamp.put(offsetDateTimeEpoch)
        Log.i("Exits camera deeplink mode")
    }

    fun isCameraDeeplinkMode() = Deeplink.CAMERA_ONBOARDING == currentDeeplink

    /**
     * Resumes the [Deeplink.CAMERA_ONBOARDING] deeplink mode if it was started within the max time limit,
     * otherwise resets the stored timestamp.
     */
    fun resumeCameraDeeplink() {
        val timestamp = applicationPreferences.showCameraDeepLinkTimestamp.get()
        // The epoch marks that the mode was never started, or was already exited or expired.
        if (timestamp == offsetDateTimeEpoch) {
            Log.i("There is no camera deeplink mode to be resumed.")
            return
        }
        // Whole hours are counted, so 9.9 hours gives 9 and the mode resumes, while 10.5 hours
        // gives 10 and it is cleared; abs also admits a future timestamp.
        val resumeDeepLink =
            abs(ChronoUnit.HOURS.between(OffsetDateTime.now(), timestamp)) < Companion.MAX_TIMEOUT_IN_HOURS_FOR_DEEPLINK
        if (resumeDeepLink) {
            Log.i("Resuming camera deeplink mode, since it is within the max limit of $MAX_TIMEOUT_IN_HOURS_FOR_DEEPLINK hours.")
            currentDeeplink = Deeplink.CAMERA_ONBOARDING
        } else {
            Log.i("Camera deeplink mode won't be resumed due to exceeded max time limit of $MAX_TIMEOUT_IN_HOURS_FOR_DEEPLINK hours.")
            currentDeeplink = Deeplink.NONE
            applicationPreferences.showCameraDeepLinkTimestamp.put(offsetDateTimeEpoch)
        }
    }

    fun startCameraDeeplinkMode() {
        currentDeeplink = Deeplink.CAMERA_ONBOARDING
        applicationPreferences.showCameraDeepLinkTimestamp.put(OffsetDateTime.now())
        Log.i("Starts camera deeplink mode.")
    }

    companion object {
        const val MAX_TIMEOUT_IN_HOURS_FOR_DEEPLINK = 10L
    }
}
