/*
 * Room type converters that persist StorageNoExpirationAutoRemoval as its Int code and restore it
 * with fromCode; a null value or column stays null.
 */
package com.briratia.hau.food.feature.storage.business.database

import androidx.room.TypeConverter
import com.briratia.hau.food.feature.storage.business.model.StorageNoExpirationAutoRemoval

internal class StorageNoExpirationAutoRemovalConverter {

    @TypeConverter
    fun toInt(type: StorageNoExpirationAutoRemoval?): Int? =
        type?.code

    @TypeConverter
    fun toStorageNoExpirationAutoRemoval(type: Int?): StorageNoExpirationAutoRemoval? =
        type?.let { StorageNoExpirationAutoRemoval.fromCode(it) }

}
