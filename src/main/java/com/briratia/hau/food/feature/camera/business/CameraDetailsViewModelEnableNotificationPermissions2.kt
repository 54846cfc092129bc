/*
 * Hides the battery-low banner, clears the click and open-settings flags and sets
 * requestNotificationPermission, so one copy both dismisses the banner and asks for permission.
 */
package com.briratia.hau.food.feature.camera.business

internal object CameraDetailsViewModelEnableNotificationPermissions2 : (CameraDetailsViewModel.CameraDetailsViewState) -> CameraDetailsViewModel.CameraDetailsViewState {
    override fun invoke(state: CameraDetailsViewModel.CameraDetailsViewState) = state.copy(
        showCameraBatteryLowBanner = false,
        allowNotificationClicked = false,
        openNotificationSettings = false,
        requestNotificationPermission = true
    )
}
