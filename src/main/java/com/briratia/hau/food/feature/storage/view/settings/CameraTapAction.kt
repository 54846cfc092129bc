/*
 * Separates a tap on adding a camera from a tap on an existing camera, identified by its CameraId.
 */
package com.briratia.hau.food.feature.storage.view.settings

import com.briratia.hau.food.feature.camera.repository.CameraId

sealed class CameraTapAction {
    object AddCamera : CameraTapAction()
    data class CameraDetail(val cameraId: CameraId) : CameraTapAction()
}
