/*
 * Lists auto-removal periods, each with an integer code; fromCode turns a code back into its
 * entry.
 */
package com.briratia.hau.food.feature.storage.business.model

import kotlinx.serialization.Serializable

@Serializable(with = StorageNoExpirationAutoRemovalSerializer::class)
enum class StorageNoExpirationAutoRemoval(val code: Int) {
    ThreeMonthAfterAdd(90),
    SixMonthAfterAdd(180),
    OneYearAfterAdd(365),
    TwoYearAfterAdd(730),
    Undefined(-1);

    companion object {

        fun fromCode(code: Int): StorageNoExpirationAutoRemoval? {
            // Codes match no entry, such as 0, return null.
            return values().associateBy(StorageNoExpirationAutoRemoval::code)[code]
        }

        val default = OneYearAfterAdd
    }
}
