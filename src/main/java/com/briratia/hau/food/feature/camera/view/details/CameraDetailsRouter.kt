/*
 * Turns camera details requests into navigation calls on the inherited navController, passing a
 * camera id as its string value where a destination needs one. Every method does nothing when
 * navController is null. Some calls use global actions that work from any destination. The
 * start-crop and delete actions belong to the details destination, so they are guarded by a
 * current-destination check.
 */
package com.briratia.hau.food.feature.camera.view.details

import com.briratia.hau.food.application.core.router.BaseRouter
import com.briratia.hau.food.feature.camera.repository.CameraId
import com.briratia.hau.food.feature.storage.view.notification.StorageDestinationReason
import com.briratia.hau.hngry.AppNavigationDirections
import com.briratia.hau.hngry.R

import java.util.UUID

class CameraDetailsRouter : BaseRouter() {

    /**
     * Each popBackStack drops one back-stack entry, so two calls return to the screen two levels
     * down.
     */
    fun goBackTwoScreens() {
        navController?.popBackStack()
        navController?.popBackStack()
    }

    /**
     * Uses a global action, so unlike start-crop and delete it needs no current-destination check.
     */
    fun presentCameraCropScreen(cameraId: CameraId) {
        val direction =
            AppNavigationDirections.actionGlobalCameraCropFragment(
                cameraId = cameraId.stringValue,
            )
        navController?.navigate(direction)
    }

    fun presentCameraStartCropScreen(cameraId: CameraId) {
        // Only navigate while the details screen is the current destination
        if (navController?.currentDestination?.id == R.id.camera_details_destination) {
            navController?.navigate(
                CameraDetailsFragmentDirections.actionCameraDetailsToCameraStartCrop(
                    cameraId.stringValue
                )
            )
        }
    }

    fun presentDeleteCameraScreen(cameraId: CameraId) {
        // Only navigate while the details screen is the current destination
        if (navController?.currentDestination?.id == R.id.camera_details_destination) {
            navController?.navigate(
                CameraDetailsFragmentDirections.actionCameraDetailsToCameraDelete(
                    cameraId.stringValue
                )
            )
        }
    }

    fun presentCameraDownloadLogsScreen(cameraId: CameraId) {
        navController?.navigate(
            AppNavigationDirections.actionGlobalCameraDownloadLogsDestination(
                cameraId = cameraId.stringValue
            )
        )
    }

    /**
     * Reaches a global action through the details fragment's generated directions, and passes the
     * shopping list UUID in string form after the camera id.
     */
    fun presentCameraCalibrationScreen(cameraId: CameraId, shoppingListId: UUID) {
        navController?.navigate(
            CameraDetailsFragmentDirections.actionGlobalCameraCalibrationDestination(
                cameraId.stringValue,
                shoppingListId.toString()
            )
        )
    }

    fun presentStorageScreen() {
        val direction = AppNavigationDirections.actionGlobalStorageDestination(
            reason = StorageDestinationReason.CameraDeeplink
        )
        // Both pops run before navigate, so the storage screen takes the place of the two topmost
        // entries rather than stacking on them, and it receives reason CameraDeeplink.
        navController?.let { controller ->
            controller.popBackStack()
            controller.popBackStack()
            controller.navigate(direction)
        }
    }

}
