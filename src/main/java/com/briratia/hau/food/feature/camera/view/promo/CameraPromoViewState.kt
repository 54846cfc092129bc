/*
 * Lists the three display states the camera promo screen can take.
 */
package com.briratia.hau.food.feature.camera.view.promo

enum class CameraPromoViewState {
    LOTTIE_ANIMATION,
    VIDEO,
    CAMERA_INTRODUCTION,
}
