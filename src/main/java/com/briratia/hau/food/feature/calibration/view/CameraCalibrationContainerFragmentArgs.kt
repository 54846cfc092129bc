/*
 * Holds the four navigation arguments of the calibration container and rebuilds them from a Bundle
 * that uses camelCase keys. cameraId and shoppingListId are required and may not be null.
 * initialSetup and goToStorageAfterSetup default to false when absent.
 */
package com.briratia.hau.food.feature.calibration.view

import android.os.Bundle
import androidx.navigation.NavArgs

data class CameraCalibrationContainerFragmentArgs(
    val cameraId: String,
    val shoppingListId: String,
    val initialSetup: Boolean,
    val goToStorageAfterSetup: Boolean,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CameraCalibrationContainerFragmentArgs {
            // Sets the class loader so the Bundle unparcels its contents with this class's loader.
            bundle.setClassLoader(CameraCalibrationContainerFragmentArgs::class.java.classLoader)
            // A missing key and a key mapped to null both throw IllegalArgumentException, so
            // construction never sees a null id.
            val __cameraId : String?
            if (bundle.containsKey("cameraId")) {
                __cameraId = bundle.getString("cameraId")
                if (__cameraId == null) {
                    throw IllegalArgumentException("Argument \"cameraId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cameraId\" is missing and does not have an android:defaultValue")
            }
            val __shoppingListId : String?
            if (bundle.containsKey("shoppingListId")) {
                __shoppingListId = bundle.getString("shoppingListId")
                if (__shoppingListId == null) {
                    throw IllegalArgumentException("Argument \"shoppingListId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"shoppingListId\" is missing and does not have an android:defaultValue")
            }
            val __initialSetup : Boolean
            // Absent flags become false. A key that is present but holds a non-boolean also reads
            // as false through getBoolean.
            if (bundle.containsKey("initialSetup")) {
                __initialSetup = bundle.getBoolean("initialSetup")
            } else {
                __initialSetup = false
            }
            val __goToStorage : Boolean
            if (bundle.containsKey("goToStorageAfterSetup")) {
                __goToStorage = bundle.getBoolean("goToStorageAfterSetup")
            } else {
                __goToStorage = false
            }
            // For example, a bundle holding only cameraId "a" and shoppingListId "b" yields ("a",
            // "b", false, false).
            return CameraCalibrationContainerFragmentArgs(__cameraId, __shoppingListId, __initialSetup, __goToStorage)
        }
    }
}
