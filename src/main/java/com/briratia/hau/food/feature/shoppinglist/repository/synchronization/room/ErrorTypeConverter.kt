package com.briratia.hau.food.feature.shoppinglist.repository.synchronization.room

import androidx.room.TypeConverter
import com.briratia.hau.food.core.network.repository.ErrorType

/** converter needed for room. Converts string <-> enum type
 * */
class ErrorTypeConverter {
    /**
     * Reads the stored string through ErrorType.fromValue; the reverse of toString below.
     */
    @TypeConverter
    fun toErrorType(value: String) = ErrorType.fromValue(value)

    @TypeConverter
    fun toString(errorType: ErrorType) = errorType.value
}
