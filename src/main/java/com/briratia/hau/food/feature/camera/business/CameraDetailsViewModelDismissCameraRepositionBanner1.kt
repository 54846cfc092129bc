/*
 * Returns a copy of the view state with the camera reposition banner hidden, and no other field
 * changes.
 */
package com.briratia.hau.food.feature.camera.business

internal object CameraDetailsViewModelDismissCameraRepositionBanner1 : (CameraDetailsViewModel.CameraDetailsViewState) -> CameraDetailsViewModel.CameraDetailsViewState {
    override fun invoke(state: CameraDetailsViewModel.CameraDetailsViewState) = state.copy(
        showCameraRepositionBanner = false
    )
}
