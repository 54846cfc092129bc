/*
 * Writes the connectivity value given at construction into isConnected on a copy of the view
 * state, leaving everything else unchanged.
 */
package com.briratia.hau.food.feature.camera.business

internal class CameraDetailsViewModelObserveConnectivity21(
    private val isConnected: Boolean,
) : (CameraDetailsViewModel.CameraDetailsViewState) -> CameraDetailsViewModel.CameraDetailsViewState {
    override fun invoke(state: CameraDetailsViewModel.CameraDetailsViewState) = state.copy(
        isConnected = isConnected
    )
}
