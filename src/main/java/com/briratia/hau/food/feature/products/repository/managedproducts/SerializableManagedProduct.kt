/*
 * Holds a managed product as a kotlinx.serialization model that implements Product. JSON keys
 * "cat" and "consTime" map to categoryId and consumptionDays, and UUID and QuantityUnit values go
 * through custom serializers.
 */
package com.briratia.hau.food.feature.products.repository.managedproducts

import com.briratia.hau.food.application.core.serialization.QuantityUnitSerializer
import com.briratia.hau.food.application.core.serialization.UUIDSerializer
import com.briratia.hau.food.core.extensions.emptyUUID
import com.briratia.hau.food.feature.products.QuantityUnit
import com.briratia.hau.food.feature.products.repository.Product
import java.util.UUID
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Only id lacks a default, so it is the one required key. A missing consTime key decodes as 0
 * rather than null. Each seasonality value uses SeasonalRangeSerializer. The inventoryCategory and
 * freshMag fields are extra to Product.
 */
@Serializable
data class SerializableManagedProduct(
    @Serializable(with = UUIDSerializer::class)
    override val id: UUID,
    override val name: String = "",
    override val normalizedName: String? = null,
    override val icon: String = "",
    @Serializable(with = QuantityUnitSerializer::class)
    override val unit: QuantityUnit = QuantityUnit.EMPTY,
    @SerialName("cat")
    @Serializable(with = UUIDSerializer::class)
    override val categoryId: UUID = emptyUUID,
    val inventoryCategory: Int = 0,
    @SerialName("consTime")
    override val consumptionDays: Int? = 0,
    val freshMagShoppingSummary: String? = null,
    val freshMagStorageSummary: String? = null,
    val freshMagLink: JsonObject? = null,
    val seasonality: Map<String, @Serializable(with = SeasonalRangeSerializer::class) SeasonalRange>? = null,
) : Product
