/*
 * Models one storage change as a serializable record: a required type string plus a flat set of
 * optional fields, each left null when its key is absent.
 */
package com.briratia.hau.food.feature.storage.business.model

import com.briratia.hau.food.application.core.serialization.QuantityUnitSerializer
import com.briratia.hau.food.application.core.serialization.UUIDSerializer
import com.briratia.hau.food.feature.products.QuantityUnit
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.UUID

/**
 * Only type has no default, so decoding fails without it, while every other property defaults to
 * null and simply stays null when its key is missing. The three compartment properties read keys
 * ending in Id, such as compartmentId, but hold StorageCompartmentType values converted by
 * StorageCompartmentTypeSerializer, and the UUID and unit properties likewise go through their own
 * custom serializers.
 */
@Serializable
data class ApiStorageDelta(
    val type: String,
    @SerialName("compartmentId")
    @Serializable(with = StorageCompartmentTypeSerializer::class)
    val compartmentType: StorageCompartmentType? = null,
    @SerialName("newCompartmentId")
    @Serializable(with = StorageCompartmentTypeSerializer::class)
    val newCompartmentType: StorageCompartmentType? = null,
    val removalConfiguration: Int? = null,
    @Serializable(with = UUIDSerializer::class)
    val storageItemId: UUID? = null,
    @Serializable(with = UUIDSerializer::class)
    val productId: UUID? = null,
    @Serializable(with = UUIDSerializer::class)
    val synonymId: UUID? = null,
    val defaultExpirationDate: Double? = null,
    val customExpirationDate: Double? = null,
    val hasExpiration: Boolean? = null,
    val note: String? = null,
    val quantity: Double? = null,
    @Serializable(with = QuantityUnitSerializer::class)
    val unit: QuantityUnit? = null,
    val duration: Int? = null,
    val addedDate: Double? = null,
    val name: String? = null,
    @Serializable(with = UUIDSerializer::class)
    val categoryId: UUID? = null,
    @Serializable(with = UUIDSerializer::class)
    val boughtUserId: UUID? = null,
    @SerialName("recommendedCompartmentId")
    @Serializable(with = StorageCompartmentTypeSerializer::class)
    val recommendedCompartment: StorageCompartmentType? = null,
    val discardTimespan: Int? = null
)
