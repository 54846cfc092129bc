/*
 * Serializable pair of a threshold name and its integer count.
 */
package com.briratia.hau.food.feature.moments.model

import kotlinx.serialization.Serializable

@Serializable
data class MomentsThresholdConfig(val name: String, val count: Int)
