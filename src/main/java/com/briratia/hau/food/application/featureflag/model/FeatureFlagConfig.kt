/*
 * Serializable flag config pairing a name with a minimum version read from the "android" field.
 */
package com.briratia.hau.food.application.featureflag.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FeatureFlagConfig(
    val name: String,
    @SerialName("android") val minVersion: String
)
