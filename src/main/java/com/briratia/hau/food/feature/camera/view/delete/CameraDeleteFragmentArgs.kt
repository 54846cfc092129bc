/*
 * Holds the single required cameraId navigation argument for the delete screen and rebuilds it
 * from a Bundle. fromBundle rejects both a missing key and a null value, so the non-null property
 * is always set. Equality and the hash depend only on that string.
 */
package com.briratia.hau.food.feature.camera.view.delete

import android.os.Bundle
import androidx.navigation.NavArgs

class CameraDeleteFragmentArgs(
        val cameraId: String
) : NavArgs {

    @Suppress("DEPRECATION", "MoveVariableDeclarationIntoWhen", "CanBeVal")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CameraDeleteFragmentArgs {
            bundle.classLoader = CameraDeleteFragmentArgs::class.java.classLoader

            val cameraId : String?
            when {
                bundle.containsKey("cameraId") -> {
                    cameraId = bundle.getString("cameraId")
                }
                else -> {
                    // A missing key has no default, so construction fails with
                    // IllegalArgumentException.
                    throw IllegalArgumentException("Required argument \"cameraId\" is missing and does not have an android:defaultValue")
                }
            }
            // The key can exist but still hold null, so this separate check guards the non-null
            // property and also throws IllegalArgumentException.
            requireNotNull(cameraId) { "Argument \"cameraId\" is marked as non-null but was passed a null value." }

            return CameraDeleteFragmentArgs(cameraId)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CameraDeleteFragmentArgs) return false

        return cameraId == other.cameraId
    }

    override fun hashCode(): Int {
        return cameraId.hashCode()
    }

    override fun toString(): String = "CameraDeleteFragmentArgs(" +
            "cameraId=$cameraId)"
}
