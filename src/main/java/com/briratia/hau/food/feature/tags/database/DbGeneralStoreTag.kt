/*
 * Serializable general store tag holding an id and a key, with the UUID written through
 * UUIDSerializer.
 */
package com.briratia.hau.food.feature.tags.database

import com.briratia.hau.food.application.core.serialization.UUIDSerializer
import java.util.UUID
import kotlinx.serialization.Serializable

@Serializable
data class DbGeneralStoreTag(
    @Serializable(with = UUIDSerializer::class)
    val id: UUID,
    val key: String,
) {

    companion object
}
