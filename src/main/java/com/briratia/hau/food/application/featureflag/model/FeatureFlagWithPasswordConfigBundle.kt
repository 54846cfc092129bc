/*
 * Wraps a list of flag and password entries for kotlinx serialization.
 */
package com.briratia.hau.food.application.featureflag.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FeatureFlagWithPasswordConfigBundle(
    @SerialName("v1")
    val featureFlags: List<FeatureFlagWithPasswordConfig>?
)
