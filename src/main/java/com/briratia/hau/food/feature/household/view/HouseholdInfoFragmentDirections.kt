/*
 * Builds the navigation requests for leaving the household info screen, either to the shopping
 * list or to storage. Each private data class pairs a fixed action id with a Bundle that is built
 * again each time `arguments` is read. The companion functions are the only way to create them and
 * return only the `NavDirections` interface.
 */
package com.briratia.hau.food.feature.household.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.briratia.hau.food.feature.storage.view.notification.StorageDestinationReason
import com.briratia.hau.hngry.R
import java.io.Serializable

class HouseholdInfoFragmentDirections private constructor() {
    private data class ActionHouseholdInfoToShoppinglist(
        val shareToken: String? = null,
        val newList: Boolean = false,
        val silentRefresh: Boolean = true
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_household_info_to_shoppinglist

        /**
         * All three keys are always written, including a null `shareToken`; by default `newList`
         * is false and `silentRefresh` is true.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("shareToken", this.shareToken)
            result.putBoolean("newList", this.newList)
            result.putBoolean("silentRefresh", this.silentRefresh)
            return result
        }
    }

    private data class ActionHouseholdInfoToStorage(
        val reason: StorageDestinationReason = StorageDestinationReason.None
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_household_info_to_storage

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(StorageDestinationReason::class.java)) {
                result.putParcelable("reason", this.reason as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(StorageDestinationReason::class.java)) {
                result.putSerializable("reason", this.reason as Serializable)
            }
            return result
        }
    }

    companion object {
        /**
         * With no arguments this gives no share token, `newList` false and `silentRefresh` true.
         */
        fun actionHouseholdInfoToShoppinglist(
            shareToken: String? = null,
            newList: Boolean = false,
            silentRefresh: Boolean = true
        ): NavDirections = ActionHouseholdInfoToShoppinglist(shareToken, newList, silentRefresh)

        /**
         * Defaults `reason` to `StorageDestinationReason.None` when the caller gives none.
         */
        fun actionHouseholdInfoToStorage(reason: StorageDestinationReason = StorageDestinationReason.None):
                NavDirections = ActionHouseholdInfoToStorage(reason)
    }
}
