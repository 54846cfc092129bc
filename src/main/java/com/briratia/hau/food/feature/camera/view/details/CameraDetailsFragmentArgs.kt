/*
 * Holds the navigation arguments for the camera details screen and rebuilds them from a Bundle.
 * fromBundle requires a non-null cameraId and mode and throws IllegalArgumentException when either
 * is missing or null. goToStorageAfterSetup is optional and falls back to false. Mode is read with
 * bundle.get, so its class must be Parcelable or Serializable.
 */
package com.briratia.hau.food.feature.camera.view.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class CameraDetailsFragmentArgs(
        val cameraId: String,
        val mode: Mode,
        val goToStorageAfterSetup: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CameraDetailsFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal the app's own Mode type when it
            // is read.
            bundle.classLoader = CameraDetailsFragmentArgs::class.java.classLoader
            val cameraId: String?
            if (bundle.containsKey("cameraId")) {
                cameraId = bundle.getString("cameraId")
                if (cameraId == null) {
                    throw IllegalArgumentException("Argument \"cameraId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cameraId\" is missing and does not have an android:defaultValue")
            }
            if (!bundle.containsKey("mode")) {
                throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
            } else {
                val mode: Mode?
                if (Parcelable::class.java.isAssignableFrom(Mode::class.java) || Serializable::class.java.isAssignableFrom(Mode::class.java)) {
                    mode = bundle.get("mode") as Mode?
                    if (mode == null) {
                        throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
                    } else {
                        // An absent key yields false rather than an error.
                        val goToStorageAfterSetup: Boolean = if (bundle.containsKey("goToStorageAfterSetup")) {
                            bundle.getBoolean("goToStorageAfterSetup")
                        } else {
                            false
                        }
                        return CameraDetailsFragmentArgs(
                                cameraId,
                                mode,
                                goToStorageAfterSetup
                        )
                    }
                } else {
                    throw UnsupportedOperationException(Mode::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }
    }
}
