/*
 * Decodes the stores.json asset into a StoreLoad through BaseLoader and returns one of its two tag
 * lists; it can also give a checksum of that asset.
 */
package com.briratia.hau.food.feature.tags.repository

import android.content.Context
import com.briratia.hau.food.core.loader.BaseLoader
import com.briratia.hau.food.feature.tags.database.DbGeneralStoreTag
import com.briratia.hau.food.feature.tags.database.DbSpecificStoreTag

class StoreTagLoader(context: Context) : BaseLoader(context) {

    /**
     * Checksum of the same asset name that load and loadGeneral decode.
     */
    suspend fun fileChecksum() = checksum("stores.json")

    /**
     * Decodes the whole StoreLoad but returns only its specific list.
     */
    override suspend fun load(): List<DbSpecificStoreTag> {
        val result = super.loadAsset("stores.json", StoreLoad.serializer())
        return result.specific
    }

    /**
     * Decodes the same asset again and returns only its general list.
     */
    suspend fun loadGeneral(): List<DbGeneralStoreTag> {
        val result = super.loadAsset("stores.json", StoreLoad.serializer())
        return result.general
    }

    companion object
}
