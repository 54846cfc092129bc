/*
 * Builds NavDirections for the navigation actions that leave the camera details screen: starting a
 * crop, deleting the camera, and the global calibration action, which is delegated to
 * AppNavigationDirections. Each private action class holds its arguments, exposes its action id,
 * and packs the arguments into a Bundle under the keys the destination reads. equals and hashCode
 * cover every argument, so two directions built from equal values compare equal. Callers get
 * instances only through the companion factory functions.
 */
package com.briratia.hau.food.feature.camera.view.details

import android.os.Bundle
import androidx.navigation.NavDirections
import com.briratia.hau.hngry.AppNavigationDirections
import com.briratia.hau.hngry.R

/**
 * The private constructor leaves the companion factories as the only entry points.
 */
class CameraDetailsFragmentDirections private constructor() {
    private class ActionCameraDetailsToCameraStartCrop(
        private val cameraId: String?,
        private val isStandalone: Boolean,
        private val localUri: String?,
        private val isInitialSetup: Boolean,
    ) : NavDirections {
        override val actionId: Int = R.id.action_camera_details_to_camera_start_crop

        /**
         * Each read builds a new Bundle; a null cameraId or localUri is stored as a null string
         * under its key.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("cameraId", this.cameraId)
                result.putBoolean("isStandalone", this.isStandalone)
                result.putString("localUri", this.localUri)
                result.putBoolean("isInitialSetup", this.isInitialSetup)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ActionCameraDetailsToCameraStartCrop) {
                return false
            }
            if (cameraId != other.cameraId) {
                return false
            }
            if (isStandalone != other.isStandalone) {
                return false
            }
            if (localUri != other.localUri) {
                return false
            }
            if (isInitialSetup != other.isInitialSetup) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // Example: cameraId null, isStandalone true, localUri null and isInitialSetup false
            // give 0, then 1, then 31, then 961.
            var result = cameraId?.hashCode() ?: 0
            result = 31 * result + (if (isStandalone) 1 else 0)
            // localUri is nullable; Kotlin's hashCode on a null receiver returns 0.
            result = 31 * result + localUri.hashCode()
            result = 31 * result + (if (isInitialSetup) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "ActionCameraDetailsToCameraStartCrop(cameraId=$cameraId, isStandalone=$isStandalone, localUri=$localUri, isInitialSetup=$isInitialSetup)"
        }
    }

    private class ActionCameraDetailsToCameraDelete(
        private val cameraId: String,
    ) : NavDirections {
        override val actionId: Int = R.id.action_camera_details_to_camera_delete

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("cameraId", this.cameraId)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ActionCameraDetailsToCameraDelete) {
                return false
            }
            if (cameraId != other.cameraId) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return cameraId.hashCode()
        }

        override fun toString(): String {
            return "ActionCameraDetailsToCameraDelete(cameraId=$cameraId)"
        }
    }

    companion object {
        /**
         * By default the crop starts standalone, with no local URI and outside initial setup.
         */
        fun actionCameraDetailsToCameraStartCrop(
            cameraId: String?,
            isStandalone: Boolean = true,
            localUri: String? = null,
            isInitialSetup: Boolean = false
        ): NavDirections {
            return ActionCameraDetailsToCameraStartCrop(
                cameraId,
                isStandalone,
                localUri,
                isInitialSetup
            )
        }

        fun actionCameraDetailsToCameraDelete(
            cameraId: String
        ): NavDirections {
            return ActionCameraDetailsToCameraDelete(cameraId)
        }

        /**
         * Here isStandalone defaults to false, unlike the crop action, and the call only forwards
         * the arguments to the app-wide navigation directions.
         */
        fun actionGlobalCameraCalibrationDestination(
            cameraId: String,
            shoppingListId: String,
            isStandalone: Boolean = false,
            isInitialSetup: Boolean = false,
        ): NavDirections {
            return AppNavigationDirections.actionGlobalCameraCalibrationDestination(
                cameraId,
                shoppingListId,
                isStandalone,
                isInitialSetup
            )
        }
    }
}
