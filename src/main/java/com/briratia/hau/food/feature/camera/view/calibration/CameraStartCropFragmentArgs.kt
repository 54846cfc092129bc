/*
 * Holds the four navigation arguments for the crop start screen and rebuilds them from a Bundle.
 * fromBundle reads each key on its own: only localUri must be present, while the two flags fall
 * back to false and cameraId falls back to null. Value equality, hashing and toString all cover
 * the same four fields, so two instances built from equal bundles compare equal.
 */
package com.briratia.hau.food.feature.camera.view.calibration

import android.os.Bundle
import androidx.navigation.NavArgs

class CameraStartCropFragmentArgs(
        val localUri: String?,
        val isStandalone: Boolean,
        val cameraId: String?,
        val isInitialSetup: Boolean
) : NavArgs {

    @Suppress("DEPRECATION", "MoveVariableDeclarationIntoWhen", "CanBeVal")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CameraStartCropFragmentArgs {
            // Setting the class loader before any read lets the Bundle unparcel its contents with
            // this app's classes.
            bundle.classLoader = CameraStartCropFragmentArgs::class.java.classLoader

            // Defaults to false when the key is absent, so a caller may omit it.
            val isStandalone : Boolean
            when {
                bundle.containsKey("isStandalone") -> {
                    isStandalone = bundle.getBoolean("isStandalone")
                }
                else -> {
                    isStandalone = false;
                }
            }

            val localUri : String?
            when {
                // The key must exist, but its stored value may still be null; there is no non-null
                // check, which matches the nullable localUri property.
                bundle.containsKey("localUri") -> {
                    localUri = bundle.getString("localUri");
                }
                else -> {
                    throw IllegalArgumentException("Required argument \"localUri\" is missing and does not have an android:defaultValue");
                }
            }
            
            val cameraId : String?
            when {
                bundle.containsKey("cameraId") -> {
                    cameraId = bundle.getString("cameraId");
                }
                else -> cameraId = null;
            }

            val isInitialSetup : Boolean
            when {
                bundle.containsKey("isInitialSetup") -> {
                    isInitialSetup = bundle.getBoolean("isInitialSetup");
                }
                else -> {
                    isInitialSetup = false;
                }
            }

            return CameraStartCropFragmentArgs(localUri, isStandalone, cameraId, isInitialSetup)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CameraStartCropFragmentArgs) return false

        // All four properties take part, so equal arguments give equal instances and hashCode
        // below stays consistent.
        return localUri == other.localUri && isStandalone == other.isStandalone && cameraId == other.cameraId && isInitialSetup == other.isInitialSetup
    }

    override fun hashCode(): Int {
        // On a nullable receiver hashCode() returns 0 for null, so a missing localUri or cameraId
        // does not throw. Example: null, true, null, false gives 0, then 31*0+1=1, then 31*1+0=31,
        // then 31*31+0=961.
        var result = localUri.hashCode()
        result = 31 * result + if (isStandalone) 1 else 0
        result = 31 * result + cameraId.hashCode()
        result = 31 * result + if (isInitialSetup) 1 else 0
        return result
    }

    override fun toString(): String = "CameraStartCropFragmentArgs(" +
            "localUri=$localUri, " +
            "isStandalone=$isStandalone, " +
            "cameraId=$cameraId, " +
            "isInitialSetup=$isInitialSetup)"
}
