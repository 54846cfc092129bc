/*
 * Builds the fragment's navigation args from a Bundle. If the "reason" key is missing, the result
 * is StorageDestinationReason.None. If the key holds null, an IllegalArgumentException is thrown.
 * Any other value is cast to StorageDestinationReason.
 */
package com.briratia.hau.food.feature.storage.view.profile

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.briratia.hau.food.feature.storage.view.notification.StorageDestinationReason

import java.io.Serializable

data class StorageProfileCreationFragmentArgs(val reason: StorageDestinationReason = StorageDestinationReason.None) :
    NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StorageProfileCreationFragmentArgs {
            // Setting the class loader lets the bundle rebuild Parcelable or Serializable values
            // with this app's classes.
            bundle.classLoader = StorageProfileCreationFragmentArgs::class.java.classLoader
            val reason: StorageDestinationReason
            if (bundle.containsKey("reason")) {
                // This throws only when the type implements neither Parcelable nor Serializable.
                if (!Parcelable::class.java.isAssignableFrom(StorageDestinationReason::class.java) && !Serializable::class.java.isAssignableFrom(
                        StorageDestinationReason::class.java
                    )
                ) {
                    throw UnsupportedOperationException(StorageDestinationReason::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                if (bundle.get("reason") == null) {
                    throw IllegalArgumentException("Argument \"reason\" is marked as non-null but was passed a null value.")
                } else {
                    // The cast throws ClassCastException if the key holds a value of another type.
                    reason = bundle.get("reason") as StorageDestinationReason
                    return StorageProfileCreationFragmentArgs(reason)
                }
            } else {
                reason = StorageDestinationReason.None
                return StorageProfileCreationFragmentArgs(reason)
            }
        }
    }
}
