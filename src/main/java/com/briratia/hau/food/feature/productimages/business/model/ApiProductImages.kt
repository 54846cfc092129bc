/*
 * Serializable wrapper pairing a hash string with a list of ApiProductImage records.
 */
package com.briratia.hau.food.feature.productimages.business.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiProductImages constructor(
    val hash: String,
    val productImages: List<ApiProductImage>
)
