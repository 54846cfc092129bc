package com.briratia.hau.food.feature.camera.view

/**
 * This class identifies the triggers that should lead to changes for the UI.
 */
sealed class CameraChangeNotice {
    /**
     * Signals that a network failure should be reflected in the camera UI.
     */
    object NetworkError : CameraChangeNotice()
}
