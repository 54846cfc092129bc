/*
 * Serializable pair of a registration token and a camera UUID; the UUID is read and written
 * through UUIDSerializer.
 */
package com.briratia.hau.food.feature.onboarding.business.model

import com.briratia.hau.food.application.core.serialization.UUIDSerializer
import java.util.UUID
import kotlinx.serialization.Serializable

@Serializable
data class ApiOnboardingToken(
    val registrationToken: String,
    @Serializable(with = UUIDSerializer::class)
    val cameraId: UUID,
)
