/*
 * Serializable specific store tag with a UUID id (via UUIDSerializer), a name and a set of country
 * strings.
 */
package com.briratia.hau.food.feature.tags.database

import com.briratia.hau.food.application.core.serialization.UUIDSerializer
import java.util.UUID
import kotlinx.serialization.Serializable

@Serializable
data class DbSpecificStoreTag(
    @Serializable(with = UUIDSerializer::class)
    val id: UUID,
    val name: String,
    val countries: Set<String>
) {
    companion object
}
