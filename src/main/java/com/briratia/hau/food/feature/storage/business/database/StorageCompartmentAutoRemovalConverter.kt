/*
 * Room type converters that store StorageCompartmentAutoRemoval as its Int code and read it back
 * through fromCode; null passes through unchanged both ways.
 */
package com.briratia.hau.food.feature.storage.business.database

import androidx.room.TypeConverter
import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentAutoRemoval

internal class StorageCompartmentAutoRemovalConverter {

    @TypeConverter
    fun toInt(type: StorageCompartmentAutoRemoval?): Int? =
        type?.code

    @TypeConverter
    fun toStorageCompartmentAutoRemoval(type: Int?): StorageCompartmentAutoRemoval? =
        type?.let { StorageCompartmentAutoRemoval.fromCode(it) }

}
