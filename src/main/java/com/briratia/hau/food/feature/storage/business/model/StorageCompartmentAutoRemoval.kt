package com.briratia.hau.food.feature.storage.business.model

import kotlinx.serialization.Serializable

/**
 * Represents the automatic removal configuration for storage compartments.
 */
@Serializable(with = StorageCompartmentAutoRemovalSerializer::class)
enum class StorageCompartmentAutoRemoval(val code: Int) {
    /**
     * Storage item is automatically removed on the expiration day.
     */
    OnExpirationDay(code = 0),

    /**
     * Storage item is automatically removed 1 day after expiration.
     */
    OneDayAfterExpiration(code = 1),

    /**
     * Storage item is automatically removed 3 days after expiration.
     */
    ThreeDaysAfterExpiration(code = 3),

    /**
     * Storage item is automatically removed 7 days after expiration.
     */
    SevenDaysAfterExpiration(code = 7),

    /**
     * Storage item is automatically removed 14 days after expiration.
     */
    FourteenDaysAfterExpiration(code = 14),

    /**
     * Storage item is automatically removed 30 days after expiration.
     */
    ThirtyDaysAfterExpiration(code = 30),

    /**
     * Storage item is automatically removed 60 days after expiration.
     */
    SixtyDaysAfterExpiration(code = 60),

    /**
     * The compartment removal is not specified.
     */
    Undefined(code = -1)
    ;

    /**
     * Each code equals the number of days after expiration, so OnExpirationDay is 0. Undefined
     * uses -1, a value no day count takes. fromCode rebuilds its map on every call. Codes must
     * stay unique, because associateBy keeps only the last entry for a repeated code.
     */
    companion object {
        /**
         * The default removal configuration.
         */
        val default = ThreeDaysAfterExpiration

        /**
         * Maps the given [code] to its [StorageCompartmentAutoRemoval] counterpart.
         *
         * @return the [StorageCompartmentAutoRemoval] associated the given [code] or `null`
         * if none is found.
         */
        fun fromCode(code: Int): StorageCompartmentAutoRemoval? = entries.associateBy(StorageCompartmentAutoRemoval::code)[code]
    }
}
