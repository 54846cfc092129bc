/*
 * Room converter that stores the delta type as the text from toString and reads it back through
 * valueOf.
 */
package com.briratia.hau.food.feature.shoppinglist.repository.synchronization.room

import androidx.room.TypeConverter
import com.briratia.hau.food.feature.shoppinglist.repository.synchronization.ShoppingListDeltaType

/** converter needed for room. Converts string <-> enum type
 * */
class ShoppingListDeltaTypeConverter {
    /**
     * Reading depends on the stored text matching what valueOf accepts, so changing the written
     * form breaks existing rows.
     */
    @TypeConverter
    fun toDeltaType(type: String) = ShoppingListDeltaType.valueOf(type)

    @TypeConverter
    fun toString(type: ShoppingListDeltaType): String = type.toString()
}
