/*
 * Marks the view state as loading and sets isConnected to false on the copy, leaving the rest
 * unchanged.
 */
package com.briratia.hau.food.feature.camera.business

internal object CameraDetailsViewModelSaveChanges1 : (CameraDetailsViewModel.CameraDetailsViewState) -> CameraDetailsViewModel.CameraDetailsViewState {
    override fun invoke(state: CameraDetailsViewModel.CameraDetailsViewState) = state.copy(
        isConnected = false,
        isLoading = true,
    )
}
