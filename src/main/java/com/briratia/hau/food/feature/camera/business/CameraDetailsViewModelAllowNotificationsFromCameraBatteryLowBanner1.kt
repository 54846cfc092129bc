/*
 * Returns a copy of the camera details view state with openNotificationSettings set to true,
 * leaving every other field unchanged.
 */
package com.briratia.hau.food.feature.camera.business

internal object CameraDetailsViewModelAllowNotificationsFromCameraBatteryLowBanner1 : (CameraDetailsViewModel.CameraDetailsViewState) -> CameraDetailsViewModel.CameraDetailsViewState {
    override fun invoke(state: CameraDetailsViewModel.CameraDetailsViewState) = state.copy(
        openNotificationSettings = true
    )
}
