/*
 * Holds one synonym's id and name plus the id of its product, with both UUIDs serialized through
 * UUIDSerializer.
 */
package com.briratia.hau.food.feature.synonym.repository

import com.briratia.hau.food.application.core.serialization.UUIDSerializer
import kotlinx.serialization.Serializable
import java.util.UUID

@Serializable
data class LoadedSynonym(

   @Serializable(with = UUIDSerializer::class)
   val id: UUID,

   val name: String,

   @Serializable(with = UUIDSerializer::class)
   val productId: UUID
)
