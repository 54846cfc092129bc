/*
 * Returns a copy of the view state with allowNotificationClicked set to true, while all other
 * fields carry over unchanged.
 */
package com.briratia.hau.food.feature.camera.business

internal object CameraDetailsViewModelAllowNotificationsFromCameraBatteryLowBanner2 : (CameraDetailsViewModel.CameraDetailsViewState) -> CameraDetailsViewModel.CameraDetailsViewState {
    override fun invoke(state: CameraDetailsViewModel.CameraDetailsViewState) = state.copy(
        allowNotificationClicked = true
    )
}
