/*
 * When called, sets the shared promo view state to CAMERA_INTRODUCTION. The caller owns the
 * MutableState it writes to.
 */
package com.briratia.hau.food.feature.camera.view.promo

import androidx.compose.runtime.MutableState

internal class CameraPromoScreenIntroductionAction(
    private val cameraPromoViewState: MutableState<CameraPromoViewState>,
) : () -> Unit {
    override fun invoke() {
        cameraPromoViewState.value = CameraPromoViewState.CAMERA_INTRODUCTION
    }
}
