/*
 * Exposes a fixed internet connection timeout of 30 seconds as an instance property.
 */
package com.briratia.hau.food.feature.onboarding.constants

class CameraOnboardingConstants {

    val internetConnectionTimeoutMs: Long
        get() = 30_000L

    companion object

}
