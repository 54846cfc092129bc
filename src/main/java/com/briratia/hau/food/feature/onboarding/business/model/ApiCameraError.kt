/*
 * Serializable error payload whose text defaults to null when the field is absent.
 */
package com.briratia.hau.food.feature.onboarding.business.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiCameraError(
    val error: String,
    val text: String? = null,
)
