/*
 * Holds the settings fragment's optional destination and rebuilds it from an argument Bundle. If
 * the "destination" key is missing, the result is null and the fragment opens with no preset
 * destination.
 */
package com.briratia.hau.food.feature.storage.view.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class StorageSettingsFragmentArgs(
  val destination: StorageSettingsDestination? = null
) : NavArgs {
  companion object {
    @SuppressWarnings("unchecked")
    @JvmStatic
    fun fromBundle(bundle: Bundle): StorageSettingsFragmentArgs {
      // The class loader is set so the Parcelable destination can be read back with this app's
      // classes.
      bundle.setClassLoader(StorageSettingsFragmentArgs::class.java.classLoader)
      val destination : StorageSettingsDestination?
      if (bundle.containsKey("destination")) {
        // StorageSettingsDestination is Parcelable, so this check passes and the exception branch
        // is not reached for this type.
        if (Parcelable::class.java.isAssignableFrom(StorageSettingsDestination::class.java) ||
            Serializable::class.java.isAssignableFrom(StorageSettingsDestination::class.java)) {
          // If the key is present but holds null, the result is also a null destination.
          destination = bundle.get("destination") as StorageSettingsDestination?
        } else {
          throw UnsupportedOperationException(StorageSettingsDestination::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        destination = null
      }
      return StorageSettingsFragmentArgs(destination)
    }
  }
}
