/*
 * Holds the store tags shown to the user as three kinds, with a shared order used for sorting.
 * Ascending order puts general stores first, then specific stores, then the single no-store entry
 * last. Within one kind, entries sort by store name with case ignored. None takes its name from a
 * string resource and always uses the empty UUID as its id.
 */
package com.briratia.hau.food.feature.tags.model

import android.content.Context

import com.briratia.hau.food.core.extensions.getEmptyUUID
import com.briratia.hau.hngry.R

import java.util.UUID

sealed class StoreTagDetails : Comparable<StoreTagDetails> {
    abstract val tagId: UUID
    abstract val storeName: String

    data class SpecificStore(
        override val tagId: UUID,
        override val storeName: String,
        val countries: Set<StoreCountry>
    ) : StoreTagDetails() {
        /**
         * Example: a specific "aldi" compared with a general "Bakery" gives 1, so it sorts after
         * it whatever the names are.
         */
        override fun compareTo(other: StoreTagDetails): Int {
            return when (other) {
                is GeneralStore -> 1
                is None -> -1
                else -> storeName.lowercase().compareTo(other.storeName.lowercase())
            }
        }
    }

    data class GeneralStore(
        override val tagId: UUID,
        override val storeName: String
    ) : StoreTagDetails() {
        override fun compareTo(other: StoreTagDetails): Int {
            return when (other) {
                is SpecificStore -> -1
                is None -> -1
                else -> storeName.lowercase().compareTo(other.storeName.lowercase())
            }
        }
    }

    class None(context: Context) : StoreTagDetails() {
        /**
         * Every None shares this id, so it cannot collide with a real tag id.
         */
        override val tagId = getEmptyUUID()
        override val storeName: String = context.getString(R.string.shopping_list_no_store_tag)

        /**
         * Reports itself as greater than any other kind of tag, and equal to another no-store entry.
         */
        override fun compareTo(other: StoreTagDetails): Int {
            return if (other is None) 0 else 1
        }
    }
}
