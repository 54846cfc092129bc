/*
 * Holds an onboarding token string together with its CameraId.
 */
package com.briratia.hau.food.feature.onboarding.business.model

import com.briratia.hau.food.feature.camera.repository.CameraId

data class OnboardingToken(
    val token: String,
    val cameraId: CameraId,
)
