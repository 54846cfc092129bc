/*
 * Mirrors the stores.json asset: a single object holding one list of specific store tags and one
 * list of general store tags.
 */
package com.briratia.hau.food.feature.tags.repository

import com.briratia.hau.food.feature.tags.database.DbGeneralStoreTag
import com.briratia.hau.food.feature.tags.database.DbSpecificStoreTag
import kotlinx.serialization.Serializable

@Serializable
internal data class StoreLoad(
    val specific: List<DbSpecificStoreTag>,
    val general: List<DbGeneralStoreTag>,
)
