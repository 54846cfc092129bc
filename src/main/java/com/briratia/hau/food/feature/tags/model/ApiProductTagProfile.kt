/*
 * Serializable container pairing a hash string with a list of ApiProductTag entries.
 */
package com.briratia.hau.food.feature.tags.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiProductTagProfile(
    val hash: String,
    val tags: List<ApiProductTag>,
)
