/*
 * Ends loading, sets isConnected back to true and attaches a NetworkError notice, which reverses
 * both flags that SaveChanges1 set; OnNoticeDismissed1 sets that notice back to null.
 */
package com.briratia.hau.food.feature.camera.business

import com.briratia.hau.food.feature.camera.view.CameraChangeNotice

internal object CameraDetailsViewModelSaveChanges21 : (CameraDetailsViewModel.CameraDetailsViewState) -> CameraDetailsViewModel.CameraDetailsViewState {
    override fun invoke(state: CameraDetailsViewModel.CameraDetailsViewState) = state.copy(
        isConnected = true,
        isLoading = false,
        notice = CameraChangeNotice.NetworkError,
    )
}
