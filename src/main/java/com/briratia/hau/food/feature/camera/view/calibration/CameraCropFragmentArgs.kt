/*
 * Holds the camera crop screen's navigation arguments and rebuilds them from a Bundle, requiring a
 * non-null camera id and defaulting the standalone flag to false.
 */
package com.briratia.hau.food.feature.camera.view.calibration

import android.os.Bundle
import androidx.navigation.NavArgs

data class CameraCropFragmentArgs(
    val cameraId: String,
    val isStandalone: Boolean
) : NavArgs {

    // region Public methods

    override fun hashCode(): Int =
        cameraId.hashCode() * 31 + if (isStandalone) 1 else 0

    override fun toString(): String =
        "CameraCropFragmentArgs(cameraId=$cameraId, isStandalone=$isStandalone)"

    // endregion


    // region Companions

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CameraCropFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = CameraCropFragmentArgs::class.java.classLoader
            return CameraCropFragmentArgs(
                with(bundle) {
                    // A missing key and a key mapped to null both throw IllegalArgumentException,
                    // so every caller must put a non-null "cameraId" string.
                    if (containsKey("cameraId")) {
                        bundle.getString("cameraId")
                            ?: throw IllegalArgumentException("Argument \"cameraId\" is marked as non-null but was passed a null value.")
                    } else {
                        throw IllegalArgumentException("Required argument \"cameraId\" is missing and does not have an android:defaultValue")
                    }
                },
                with(bundle) {
                    // The key is checked first, so an absent flag becomes false: a bundle holding
                    // only cameraId gives isStandalone=false.
                    if (containsKey("isStandalone")) {
                        getBoolean("isStandalone")
                    } else {
                        false
                    }
                }
            )
        }
    }

    // endregion
}
