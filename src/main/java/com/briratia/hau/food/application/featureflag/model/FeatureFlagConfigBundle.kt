/*
 * Serializable wrapper holding the flag list from the "v1" field, which may be null.
 */
package com.briratia.hau.food.application.featureflag.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FeatureFlagConfigBundle(
    @SerialName("v1") val featureFlags: List<FeatureFlagConfig>?
)
