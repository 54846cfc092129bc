/*
 * Builds the navigation requests the storage screen can fire. Each companion factory wraps its
 * arguments in a private data class. That class's actionId names a navigation action resource, and
 * its arguments getter packs the fields into a Bundle under fixed string keys. Callers only see
 * the NavDirections interface, since every wrapper class is private. Custom-typed arguments go in
 * as Parcelable or Serializable, chosen at runtime by checking which interface the declared class
 * implements.
 */
package com.briratia.hau.food.feature.storage.view.storage

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.briratia.hau.food.feature.camera.view.details.Mode
import com.briratia.hau.food.feature.payment.view.PaymentAdType
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingList
import com.briratia.hau.food.feature.storage.view.notification.StorageDestinationReason
import com.briratia.hau.food.feature.storage.view.settings.StorageSettingsDestination
import com.briratia.hau.hngry.AppNavigationDirections
import com.briratia.hau.hngry.R
import java.io.Serializable

class StorageFragmentDirections {
  /**
   * Being a data class, two directions built with the same cameraId, mode and flag compare equal
   * and hash alike.
   */
  private data class ActionStorageToCameraDetails(
    val cameraId: String,
    val mode: Mode,
    val goToStorageAfterSetup: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_storage_to_camera_details

    override val arguments: Bundle
      get() {
        // A fresh Bundle is built on every read of arguments, so changes a caller makes to one
        // returned Bundle never reach a later read.
        val result = Bundle()
        // The key strings must match the argument names the destination reads back, or the value
        // arrives missing.
        result.putString("cameraId", this.cameraId)
        // The check tests the declared Mode class, not the runtime value, so every instance takes
        // the same branch; Parcelable wins when Mode implements both.
        if (Parcelable::class.java.isAssignableFrom(Mode::class.java)) {
          result.putParcelable("mode", this.mode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Mode::class.java)) {
          result.putSerializable("mode", this.mode as Serializable)
        } else {
          // The failure happens when arguments is read, not when the direction is constructed.
          throw UnsupportedOperationException(Mode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("goToStorageAfterSetup", this.goToStorageAfterSetup)
        return result
      }
  }

  private data class ActionStorageToHouseholdSettings(
    val detailedList: ShoppingList? = null,
    val firstList: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_storage_to_household_settings

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // With neither interface on ShoppingList, detailedList is left out and only firstList is
        // stored. A null list is stored as a null entry under the key.
        if (Parcelable::class.java.isAssignableFrom(ShoppingList::class.java)) {
          result.putParcelable("detailedList", this.detailedList as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ShoppingList::class.java)) {
          result.putSerializable("detailedList", this.detailedList as Serializable?)
        }
        result.putBoolean("firstList", this.firstList)
        return result
      }
  }

  private data class ActionStorageToPayment(
    val adType: PaymentAdType,
    val subscriptionType: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_storage_to_payment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The same runtime choice as for mode; a PaymentAdType implementing neither interface
        // makes every arguments read throw.
        if (Parcelable::class.java.isAssignableFrom(PaymentAdType::class.java)) {
          result.putParcelable("adType", this.adType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PaymentAdType::class.java)) {
          result.putSerializable("adType", this.adType as Serializable)
        } else {
          throw UnsupportedOperationException(PaymentAdType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // putString accepts null, so an absent subscriptionType is still written under its key as
        // null.
        result.putString("subscriptionType", this.subscriptionType)
        return result
      }
  }

  private data class ActionStorageToStorageItemDetail(val storageItemId: String) : NavDirections {
    override val actionId: Int = R.id.action_storage_to_storage_item_detail

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("storageItemId", this.storageItemId)
        return result
      }
  }

  private data class ActionStorageToStorageProfileCreation(
    val reason: StorageDestinationReason = StorageDestinationReason.None
  ) : NavDirections {
    override val actionId: Int = R.id.action_storage_to_storage_profile_creation

    /**
     * Only the reason key is written; the Bundle is empty if StorageDestinationReason implements
     * neither interface.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(StorageDestinationReason::class.java)) {
          result.putParcelable("reason", this.reason as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StorageDestinationReason::class.java))
            {
          result.putSerializable("reason", this.reason as Serializable)
        }
        return result
      }
  }

  private data class ActionStorageToStorageSettings(
    val destination: StorageSettingsDestination? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_storage_to_storage_settings

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null destination, the default, is still written as a null entry when the type is
        // Parcelable or Serializable.
        if (Parcelable::class.java.isAssignableFrom(StorageSettingsDestination::class.java)) {
          result.putParcelable("destination", this.destination as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(StorageSettingsDestination::class.java)
            ) {
          result.putSerializable("destination", this.destination as Serializable?)
        }
        return result
      }
  }

  companion object {
    /**
     * Hands the global onboarding action on to AppNavigationDirections so storage code can reach
     * it through this class.
     */
    fun actionGlobalStorageOnboardingDestination(): NavDirections =
        AppNavigationDirections.actionGlobalStorageOnboardingDestination()

    /**
     * goToStorageAfterSetup defaults to false, so callers pass only cameraId and mode for the
     * common case.
     */
    fun actionStorageToCameraDetails(
      cameraId: String,
      mode: Mode,
      goToStorageAfterSetup: Boolean = false,
    ): NavDirections = ActionStorageToCameraDetails(cameraId, mode, goToStorageAfterSetup)

    /**
     * Unlike the wrapped class, this factory has no defaults, so callers must supply both the list
     * (possibly null) and the flag.
     */
    fun actionStorageToHouseholdSettings(detailedList: ShoppingList?, firstList: Boolean):
        NavDirections = ActionStorageToHouseholdSettings(detailedList, firstList)

    fun actionStorageToPayment(adType: PaymentAdType, subscriptionType: String? = null):
        NavDirections = ActionStorageToPayment(adType, subscriptionType)

    /**
     * ActionOnlyNavDirections carries just the action id, so the sort screen receives an empty
     * argument Bundle.
     */
    fun actionStorageToSortStorage(): NavDirections =
        ActionOnlyNavDirections(R.id.action_storage_to_sort_storage)

    fun actionStorageToStorageItemDetail(storageItemId: String): NavDirections =
        ActionStorageToStorageItemDetail(storageItemId)

    /**
     * The factory requires a reason even though the wrapped class would default to None.
     */
    fun actionStorageToStorageProfileCreation(reason: StorageDestinationReason): NavDirections =
        ActionStorageToStorageProfileCreation(reason)

    fun actionStorageToStorageSettings(destination: StorageSettingsDestination? = null):
        NavDirections = ActionStorageToStorageSettings(destination)
  }
}
