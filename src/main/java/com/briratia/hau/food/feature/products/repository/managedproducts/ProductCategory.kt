/*
 * Describes a product category read from JSON. The id is parsed with UUIDSerializer, and the keys
 * banner_icon, gameTxt and order map to differently named properties.
 */
package com.briratia.hau.food.feature.products.repository.managedproducts

import com.briratia.hau.food.application.core.serialization.UUIDSerializer
import java.util.UUID
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property except id has a default, so a JSON entry needs only an id; a missing order
 * becomes 0.
 */
@Serializable
data class ProductCategory(
    @Serializable(with = UUIDSerializer::class)
    val id: UUID,
    val name: String = "",
    val icon: String = "ic_managed_product",
    @SerialName("banner_icon")
    val bannerIcon: String = "",
    @SerialName("gameTxt")
    val gameText: String = "",
    @SerialName("order")
    val defaultOrder: Int = 0,
)
