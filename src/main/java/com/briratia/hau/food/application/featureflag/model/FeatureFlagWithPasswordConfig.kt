/*
 * Serializable pairing of a feature flag name with its password, one entry per flag.
 */
package com.briratia.hau.food.application.featureflag.model

import kotlinx.serialization.Serializable

@Serializable
data class FeatureFlagWithPasswordConfig(
    val name: String,
    val password: String
)
