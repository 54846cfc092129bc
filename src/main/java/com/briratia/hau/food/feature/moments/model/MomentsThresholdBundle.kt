/*
 * Serializable wrapper whose nullable threshold list is stored under the key v1.
 */
package com.briratia.hau.food.feature.moments.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MomentsThresholdBundle(@SerialName("v1") val thresholds: List<MomentsThresholdConfig>?)
