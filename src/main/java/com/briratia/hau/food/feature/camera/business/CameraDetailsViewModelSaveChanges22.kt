/*
 * Ends loading and sets isConnected to true, as SaveChanges21 does, but writes the validated new
 * name's value into cameraName instead of attaching a notice.
 */
package com.briratia.hau.food.feature.camera.business

import com.briratia.hau.food.feature.camera.repository.ValidatedCameraName

internal class CameraDetailsViewModelSaveChanges22(
    private val newName: ValidatedCameraName,
) : (CameraDetailsViewModel.CameraDetailsViewState) -> CameraDetailsViewModel.CameraDetailsViewState {
    override fun invoke(state: CameraDetailsViewModel.CameraDetailsViewState) = state.copy(
        isConnected = true,
        isLoading = false,
        cameraName = newName.value,
    )
}
