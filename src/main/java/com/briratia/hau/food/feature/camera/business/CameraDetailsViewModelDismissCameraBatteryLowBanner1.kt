/*
 * Hides the battery-low banner and resets allowNotificationClicked and openNotificationSettings,
 * the two flags that the allow-notification copies set to true.
 */
package com.briratia.hau.food.feature.camera.business

internal object CameraDetailsViewModelDismissCameraBatteryLowBanner1 : (CameraDetailsViewModel.CameraDetailsViewState) -> CameraDetailsViewModel.CameraDetailsViewState {
    override fun invoke(state: CameraDetailsViewModel.CameraDetailsViewState) = state.copy(
        showCameraBatteryLowBanner = false,
        allowNotificationClicked = false,
        openNotificationSettings = false
    )
}
