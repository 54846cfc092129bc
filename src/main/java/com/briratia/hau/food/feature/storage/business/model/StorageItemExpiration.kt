package com.briratia.hau.food.feature.storage.business.model

sealed class StorageItemExpiration {

    /** Represents the duration according to the item's expiration. */
    abstract val remainingDuration: ExpirationDuration

    /** The item is not yet expired. */
    data class NotExpired(override val remainingDuration: ExpirationDuration) : StorageItemExpiration()

    /** The item has no expiration duration. */
    object NoExpiration : StorageItemExpiration() {
        /**
         * NoExpiration and Unknown both report -1 days, so remainingDuration alone cannot tell
         * them apart. Match on the subtype instead.
         */
        override val remainingDuration = ExpirationDuration.ofDays(-1)
    }

    /** The item is already expired. */
    data class Expired(override val remainingDuration: ExpirationDuration) : StorageItemExpiration()

    /** The item will expire soon, the exact duration is known. */
    data class ExpiringSoon(override val remainingDuration: ExpirationDuration) : StorageItemExpiration()

    /** The expiration status of the item is unknown. */
    object Unknown : StorageItemExpiration() {
        /**
         * This is the same -1 day value that NoExpiration uses.
         */
        override val remainingDuration = ExpirationDuration.ofDays(-1)
    }
}
