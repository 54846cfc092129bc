/*
 * Serializable record tying a product id to a consumption time, with an optional product name and
 * note id; the UUID goes through UUIDSerializer.
 */
package com.briratia.hau.food.feature.shoppinglist.repository.consumptiondata

import com.briratia.hau.food.application.core.serialization.UUIDSerializer
import java.util.UUID
import kotlinx.serialization.Serializable

@Serializable
data class ProductConsumptionData(
    @Serializable(with = UUIDSerializer::class)
    val productId: UUID,
    val consumptionTime: Int,
    val productName: String?,
    val noteId: String? = null
)
