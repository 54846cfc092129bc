/*
 * Room converter that stores the sort order as its ordinal and reads it back by index.
 */
package com.briratia.hau.food.feature.shoppinglist.repository.synchronization.room

import androidx.room.TypeConverter
import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListSortOrder

/** converter needed for room. Converts int <-> enum type
 * */
class ShoppingListSortOrderConverter {
    @TypeConverter
    fun toInt(order: ShoppingListSortOrder) = order.ordinal

    /**
     * Relies on values being in ordinal order; an out-of-range int throws.
     */
    @TypeConverter
    fun toSortOrder(ordinal: Int) = ShoppingListSortOrder.values[ordinal]
}
