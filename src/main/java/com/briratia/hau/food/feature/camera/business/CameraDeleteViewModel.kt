/*
 * Runs the delete-camera confirmation screen. bindUI stores the camera id and returns the
 * observable state, so it must be called before deleteCamera, or the delete returns without
 * calling the use case. deleteCamera runs the use case in viewModelScope. An ApiError result sets
 * the network-error flag, and any other result navigates back two screens.
 */
package com.briratia.hau.food.feature.camera.business

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briratia.hau.food.application.core.extensions.updateNow
import com.briratia.hau.food.application.develop.DevelopmentSettings
import com.briratia.hau.food.feature.camera.repository.CameraId
import com.briratia.hau.food.feature.camera.usecase.DeleteCameraUseCase
import com.briratia.hau.food.feature.camera.view.details.CameraDetailsRouter
import kotlinx.coroutines.launch

class CameraDeleteViewModel(
    private val deleteCameraUseCase: DeleteCameraUseCase,
    private val router: CameraDetailsRouter,
    private val developmentSettings: DevelopmentSettings,
) : ViewModel() {

    private val viewState = MutableLiveData(CameraDeleteViewState(false, false))
    private var cameraId: CameraId? = null

    fun bindUI(id: CameraId): LiveData<CameraDeleteViewState> {
        cameraId = id

        return viewState
    }

    fun deleteCamera() {
        // When fair mode is enabled in the development settings, the delete is skipped entirely
        // and the state stays unchanged.
        if (developmentSettings.isFairModeEnabled) return

        viewModelScope.launch {
            viewState.updateNow { it.copy(showProgressIndicator = true) }

            // The field is copied into a local so its non-null smart cast holds across the
            // suspending use-case call.
            val cameraId = cameraId ?: return@launch

            when (deleteCameraUseCase(cameraId)) {
                is DeleteCameraUseCase.DeleteCameraResult.ApiError -> viewState.updateNow {
                    it.copy(
                        showNetworkError = true,
                        showProgressIndicator = false
                    )
                }

                else -> {
                    // Every result other than ApiError counts as finished, so the progress
                    // indicator is cleared before navigating away.
                    viewState.updateNow { it.copy(showProgressIndicator = false) }

                    router.goBackTwoScreens()
                }
            }
        }
    }

    fun onCancel() {
        router.goBack()
    }

    fun onNoticeDismissed() {
        // Only the error flag is cleared, which leaves the screen ready for another deleteCamera
        // attempt.
        viewState.updateNow { it.copy(showNetworkError = false) }
    }

    data class CameraDeleteViewState(val showNetworkError: Boolean, val showProgressIndicator: Boolean)
}
