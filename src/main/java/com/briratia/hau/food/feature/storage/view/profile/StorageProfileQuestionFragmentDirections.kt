/*
 * Builds the two actions that lead away from the storage profile question screen: one to the
 * storage screen and one back to the storage profile creation screen. Each carries one optional
 * "reason" argument that defaults to StorageDestinationReason.None. That argument is written into
 * a new Bundle on every read, using the same Parcelable-or-Serializable check. Only the companion
 * functions can create the private action classes.
 */
package com.briratia.hau.food.feature.storage.view.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.briratia.hau.food.feature.storage.view.notification.StorageDestinationReason
import com.briratia.hau.hngry.R
import java.io.Serializable

class StorageProfileQuestionFragmentDirections {
  private data class ActionStorageProfileQuestionToStorage(
    val reason: StorageDestinationReason = StorageDestinationReason.None
  ) : NavDirections {
    /**
     * NavController.navigate looks up this id from the current destination and throws if no such
     * action is defined there.
     */
    override val actionId: Int = R.id.action_storageProfileQuestion_to_storage

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // If StorageDestinationReason is neither Parcelable nor Serializable, the Bundle stays
        // empty and the storage screen sees no reason.
        if (Parcelable::class.java.isAssignableFrom(StorageDestinationReason::class.java)) {
          result.putParcelable("reason", this.reason as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StorageDestinationReason::class.java)
            ) {
          result.putSerializable("reason", this.reason as Serializable)
        }
        return result
      }
  }

  /**
   * This class matches the storage action except for its actionId. As a data class, two instances
   * with the same reason are equal.
   */
  private data class ActionStorageProfileQuestionToStorageProfileCreation(
    val reason: StorageDestinationReason = StorageDestinationReason.None
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_storageProfileQuestion_to_storage_profile_creation

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The same type-based choice as above, so both destinations receive the reason under the
        // same "reason" key.
        if (Parcelable::class.java.isAssignableFrom(StorageDestinationReason::class.java)) {
          result.putParcelable("reason", this.reason as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StorageDestinationReason::class.java)
            ) {
          result.putSerializable("reason", this.reason as Serializable)
        }
        return result
      }
  }

  companion object {
    fun actionStorageProfileQuestionToStorage(reason: StorageDestinationReason =
        StorageDestinationReason.None): NavDirections =
        ActionStorageProfileQuestionToStorage(reason)

    /**
     * Called with no argument, this sends None back to the creation screen, so a reason is always
     * present whenever the type is storable.
     */
    fun actionStorageProfileQuestionToStorageProfileCreation(reason: StorageDestinationReason =
        StorageDestinationReason.None): NavDirections =
        ActionStorageProfileQuestionToStorageProfileCreation(reason)
  }
}
