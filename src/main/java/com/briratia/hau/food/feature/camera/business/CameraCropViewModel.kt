/*
 * Drives the camera crop screen. bindUI stores the camera id and starts one collection of the
 * camera details flow, which copies image and cropping into a LiveData view state. onSaveCropping
 * needs that stored id, so it does nothing before bindUI has run. A successful save goes back two
 * screens when standalone; in the calibration flow it logs analytics and moves the calibration
 * state machine on with the local uri. Any other result keeps the tried cropping and shows the
 * network notice, while close and retake log events and send cancel or retake to the same state
 * machine.
 */
package com.briratia.hau.food.feature.camera.business

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briratia.hau.food.application.core.extensions.update
import com.briratia.hau.food.application.core.extensions.updateNow
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.feature.calibration.business.analytics.CalibrationAnalyticsEvent
import com.briratia.hau.food.feature.calibration.business.statemachine.CalibrationEvent
import com.briratia.hau.food.feature.calibration.business.statemachine.CameraCalibrationStateMachine
import com.briratia.hau.food.feature.camera.business.model.CameraImage
import com.briratia.hau.food.feature.camera.repository.CameraCropping
import com.briratia.hau.food.feature.camera.repository.CameraId
import com.briratia.hau.food.feature.camera.usecase.ChangeCameraCroppingUseCase
import com.briratia.hau.food.feature.camera.usecase.ChangeCameraCroppingUseCase.ChangeCameraCroppingResult
import com.briratia.hau.food.feature.camera.usecase.ObserveCameraDetailsUseCase
import com.briratia.hau.food.feature.camera.view.details.CameraDetailsRouter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CameraCropViewModel(
    private val observeCameraDetailsUseCase: ObserveCameraDetailsUseCase,
    private val changeCameraCroppingUseCase: ChangeCameraCroppingUseCase,
    private val calibrationStateMachine: CameraCalibrationStateMachine,
    private val router: CameraDetailsRouter,
    private val analytics: Analytics
) : ViewModel() {

    /**
     * Overwritten on every bindUI call, so a later id changes which camera onSaveCropping saves to
     * even though the observed flow stays on the first id.
     */
    private var cameraId: CameraId? = null

    /**
     * Never cleared here, so observation starts once and lasts until viewModelScope is cancelled.
     */
    private var observeCameraDetailsJob: Job? = null

    /**
     * Marks that the shown notice came from a failed image load, so dismissing it also leaves the
     * screen.
     */
    private var hasImageLoadingError: Boolean = false

    private val viewState = MutableLiveData(
        CameraCropViewState(
            image = null,
            showNetworkError = false,
            cropping = null
        )
    )

    private fun observeCameraDetails(cameraId: CameraId) {
        observeCameraDetailsJob = viewModelScope.launch {
            observeCameraDetailsUseCase(cameraId)
                .collect { details ->
                    viewState.update {
                        // A null details emission clears both image and cropping instead of
                        // keeping the last values.
                        it.copy(
                            image = details?.image,
                            cropping = details?.cropping
                        )
                    }
                }
        }
    }

    fun bindUI(id: CameraId): LiveData<CameraCropViewState> {
        this.cameraId = id

        if(observeCameraDetailsJob == null) {
            observeCameraDetails(id)
        }

        return viewState
    }

    fun onCancel() {
        router.goBackTwoScreens()
    }

    fun onClose(exposureTime: Long) {
        // Both events read the state before the cancel transition below, so they record the state
        // being left.
        analytics.logEvent(
            CalibrationAnalyticsEvent.CloseEvent(
                state = calibrationStateMachine.state,
                duration = exposureTime
            )
        )
        analytics.logEvent(
            CalibrationAnalyticsEvent.ViewEvent(
                state = calibrationStateMachine.state,
                duration = exposureTime
            )
        )

        calibrationStateMachine.transition(CalibrationEvent.OnCancelCalibration)
    }

    fun onImageLoadError() {
        // The flag is set before the state update, so a dismiss that follows this notice always
        // sees it.
        hasImageLoadingError = true
        viewState.updateNow {
            it.copy(image = null, showNetworkError = true)
        }
    }

    fun onNoticeDismissed() {
        viewState.updateNow {
            it.copy(showNetworkError = false)
        }
        // A notice from a failed save only hides here, leaving the user on the screen to try
        // again.
        if (hasImageLoadingError) {
            hasImageLoadingError = false
            router.goBack()
        }
    }

    fun onRetake(exposureTime: Long) {
        // As in onClose, the events are logged before the transition so they carry the state the
        // user retakes from.
        analytics.logEvent(
            CalibrationAnalyticsEvent.BackEvent(
                state = calibrationStateMachine.state,
                duration = exposureTime
            )
        )
        analytics.logEvent(
            CalibrationAnalyticsEvent.ViewEvent(
                state = calibrationStateMachine.state,
                duration = exposureTime
            )
        )
        calibrationStateMachine.transition(CalibrationEvent.OnRetakePicture)
    }

    fun onSaveCropping(
        cropping: CameraCropping,
        localUri: String,
        isStandalone: Boolean,
        exposureTime: Long
    ) {
        viewModelScope.launch {
            // Without a prior bindUI the save is skipped silently, with no error shown.
            val cameraId = cameraId ?: return@launch

            when (changeCameraCroppingUseCase(
                id = cameraId,
                cropping = cropping,
                localUri = localUri
            )
            ) {
                ChangeCameraCroppingResult.Success -> {
                    // Standalone cropping skips analytics and the state machine and only
                    // navigates.
                    if (isStandalone) {
                        router.goBackTwoScreens()
                    } else {
                        analytics.logEvent(
                            CalibrationAnalyticsEvent.NextEvent(
                                state = calibrationStateMachine.state,
                                duration = exposureTime
                            )
                        )
                        analytics.logEvent(
                            CalibrationAnalyticsEvent.ViewEvent(
                                state = calibrationStateMachine.state,
                                duration = exposureTime
                            )
                        )
                        calibrationStateMachine.transition(CalibrationEvent.OnImageCropped(localUri))
                    }
                }

                else -> {
                    // The submitted cropping is written back, so the screen keeps the user's crop
                    // until the details flow emits again.
                    viewState.updateNow {
                        it.copy(cropping = cropping, showNetworkError = true)
                    }
                }
            }
        }
    }

    data class CameraCropViewState(
        val image: CameraImage?,
        val cropping: CameraCropping?,
        val showNetworkError: Boolean
    )
}
