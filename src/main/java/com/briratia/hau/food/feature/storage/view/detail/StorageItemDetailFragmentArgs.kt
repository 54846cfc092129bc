/*
 * Rebuilds the item detail screen's single navigation argument from a Bundle, throwing
 * IllegalArgumentException when the id is absent or stored as null instead of returning a partly
 * filled object.
 */
package com.briratia.hau.food.feature.storage.view.detail

import android.os.Bundle

import androidx.navigation.NavArgs

data class StorageItemDetailFragmentArgs(
  val storageItemId: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StorageItemDetailFragmentArgs {
      // Sets this class's loader on the Bundle before any read, so unparcelling uses it.
      bundle.classLoader = StorageItemDetailFragmentArgs::class.java.classLoader
      val __storageItemId : String?
      if (bundle.containsKey("storageItemId")) {
        __storageItemId = bundle.getString("storageItemId")
        if (__storageItemId == null) {
          throw IllegalArgumentException("Argument \"storageItemId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"storageItemId\" is missing and does not have an android:defaultValue")
      }
      return StorageItemDetailFragmentArgs(__storageItemId)
    }
  }
}
