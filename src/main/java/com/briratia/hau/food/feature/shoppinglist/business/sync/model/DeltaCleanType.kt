package com.briratia.hau.food.feature.shoppinglist.business.sync.model

/**
 * If SyncService detects that deletion of invalid deltas from the ShoppingList is needed
 * it will attempt to delete as much as it can in order to "disconnect" and heal. This is an enum,
 * but all points are implemented explicitly.
 */
enum class DeltaCleanType(val code: Int) {
    /**
     * We got deltas that we can't or aren't ready to understand or process
     */
    Unknown(0),

    /**
     * App has been updated, but the interface between Agent and App has not changed explicitly.
     * Also the AppHash has NOT changed (appHash + AppHistoryCompacted
     * would indicate that the appHistory has been reset during the upgrade)
     */
    Upgrade(1),

    /**
     * The app history of the ShoppingList has been compacted
     */
    AppHistoryCompacted(2),

    /**
     * Explicitly indicates that the used AppHash has changed. Any way to code further details of
     * what caused the reset is not contained here
     */
    WrongAppHash(3);

    /**
     * The when has no else branch, so adding an entry fails to compile until it is classified
     * here.
     */
    fun isGoodDelta(): Boolean {
        return when (this) {
            Upgrade,
            AppHistoryCompacted -> true
            Unknown,
            WrongAppHash -> false
        }
    }

    companion object {
        /**
         * Returns null for a code with no entry, e.g. fromCode(2) gives AppHistoryCompacted and
         * fromCode(7) gives null. Codes must stay unique, because associateBy keeps only the last
         * entry per key.
         */
        fun fromCode(type: Int) = values().associateBy(DeltaCleanType::code)[type]
    }
}
