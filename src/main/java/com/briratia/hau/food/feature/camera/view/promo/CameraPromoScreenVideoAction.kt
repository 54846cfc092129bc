/*
 * When called, sets the shared promo view state to VIDEO, replacing whatever phase it held before.
 */
package com.briratia.hau.food.feature.camera.view.promo

import androidx.compose.runtime.MutableState

internal class CameraPromoScreenVideoAction(
    private val cameraPromoViewState: MutableState<CameraPromoViewState>,
) : () -> Unit {
    override fun invoke() {
        cameraPromoViewState.value = CameraPromoViewState.VIDEO
    }
}
