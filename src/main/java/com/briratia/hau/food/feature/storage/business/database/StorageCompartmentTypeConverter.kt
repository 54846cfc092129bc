/*
 * Room type converters that store StorageCompartmentType as its String id and look it up with
 * fromId on read; null stays null both ways.
 */
package com.briratia.hau.food.feature.storage.business.database

import androidx.room.TypeConverter
import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentType

internal class StorageCompartmentTypeConverter {

    @TypeConverter
    fun toStorageCompartmentType(type: String?): StorageCompartmentType? =
        type?.let { StorageCompartmentType.fromId(it) }

    @TypeConverter
    fun toString(type: StorageCompartmentType?): String? =
        type?.id

}
