/*
 * Reads the storage screen's navigation arguments from a Bundle into a typed holder for the reason
 * the screen was opened, falling back to None when no reason is given.
 */
package com.briratia.hau.food.feature.storage.view.storage

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.briratia.hau.food.feature.storage.view.notification.StorageDestinationReason

import java.io.Serializable

data class StorageFragmentArgs(
  val reason: StorageDestinationReason = StorageDestinationReason.None
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StorageFragmentArgs {
      // The bundle's class loader is set first so that a Parcelable or Serializable value can be
      // read back from it.
      bundle.classLoader = StorageFragmentArgs::class.java.classLoader
      val __reason : StorageDestinationReason
      // A missing key yields None, but a key that is present with a null value throws instead.
      if (bundle.containsKey("reason")) {
        if (Parcelable::class.java.isAssignableFrom(StorageDestinationReason::class.java) ||
            Serializable::class.java.isAssignableFrom(StorageDestinationReason::class.java)) {
          __reason = bundle.get("reason") as StorageDestinationReason?
              ?: throw IllegalArgumentException("Argument \"reason\" is marked as non-null but was passed a null value.")
        } else {
          throw UnsupportedOperationException(StorageDestinationReason::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __reason = StorageDestinationReason.None
      }
      return StorageFragmentArgs(__reason)
    }
  }
}
