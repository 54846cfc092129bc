/*
 * Returns a copy of the view state with the notice cleared to null and nothing else changed.
 */
package com.briratia.hau.food.feature.camera.business

internal object CameraDetailsViewModelOnNoticeDismissed1 : (CameraDetailsViewModel.CameraDetailsViewState) -> CameraDetailsViewModel.CameraDetailsViewState {
    override fun invoke(state: CameraDetailsViewModel.CameraDetailsViewState) = state.copy(notice = null)
}
