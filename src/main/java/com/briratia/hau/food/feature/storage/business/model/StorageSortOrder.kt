/*
 * Gives each storage sort order a stable integer code.
 */
package com.briratia.hau.food.feature.storage.business.model

enum class StorageSortOrder(val code: Int) {
    SmartAvailability(1),
    ExpiringSoonest(2),
    NotInStock(3);

    companion object {
        val default = SmartAvailability

        /**
         * An unknown code falls back to SmartAvailability, and the code lookup map is rebuilt on
         * every call.
         */
        fun fromCode(code: Int) =
            entries.associateBy { it.code }[code] ?: default
    }
}
