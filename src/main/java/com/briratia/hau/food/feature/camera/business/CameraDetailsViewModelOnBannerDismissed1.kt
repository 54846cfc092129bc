/*
 * Clears the banner from the view state by setting it to null, while the other fields stay the
 * same.
 */
package com.briratia.hau.food.feature.camera.business

internal object CameraDetailsViewModelOnBannerDismissed1 : (CameraDetailsViewModel.CameraDetailsViewState) -> CameraDetailsViewModel.CameraDetailsViewState {
    override fun invoke(state: CameraDetailsViewModel.CameraDetailsViewState) = state.copy(
        banner = null
    )
}
