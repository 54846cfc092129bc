/*
 * Drives a crop-preview step of camera calibration: bindUI saves the camera id and launches a
 * single collection of camera details that copies each emission's image and local crop URI into
 * viewState. The close, edit-cropping and next actions either hand off to the router or log
 * analytics events tagged with the calibration state machine's current state and the caller's
 * time, then send a transition. Logging always comes before the transition, so the events carry
 * the state from before it changes.
 */
package com.briratia.hau.food.feature.camera.business

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.briratia.hau.food.application.core.extensions.update
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.feature.calibration.business.analytics.CalibrationAnalyticsEvent
import com.briratia.hau.food.feature.calibration.business.statemachine.CalibrationEvent
import com.briratia.hau.food.feature.calibration.business.statemachine.CameraCalibrationStateMachine
import com.briratia.hau.food.feature.camera.business.model.CameraImage
import com.briratia.hau.food.feature.camera.repository.CameraId
import com.briratia.hau.food.feature.camera.usecase.ObserveCameraDetailsUseCase
import com.briratia.hau.food.feature.camera.view.details.CameraDetailsRouter

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CameraStartCropViewModel(
    private val observeCameraDetailsUseCase: ObserveCameraDetailsUseCase,
    private val calibrationStateMachine: CameraCalibrationStateMachine,
    private val router: CameraDetailsRouter,
    private val analytics: Analytics,
) : ViewModel() {

    /**
     * Both fields start null and become null again whenever the observed details are null.
     */
    data class CameraStartCropViewState(
        val image: CameraImage?,
        val localCropUri: String?,
    )

    private var cameraId: CameraId? = null
    /**
     * Non-null once observation has started, and bindUI checks it so that repeated binds don't
     * launch a second collector in viewModelScope.
     */
    private var observeCameraDetailsJob: Job? = null
    internal val viewState = MutableLiveData(CameraStartCropViewState(null, null))

    private fun observeCameraDetails(cameraId: CameraId) {
        observeCameraDetailsJob = viewModelScope.launch {
            observeCameraDetailsUseCase(cameraId).collect { cameraData ->
                viewState.update {
                    it.copy(
                        image = cameraData?.image,
                        localCropUri = cameraData?.localCropUri
                    )
                }
            }
        }
    }

    fun bindUI(cameraId: CameraId?): LiveData<CameraStartCropViewState> {
        this.cameraId = cameraId
        // A null id starts nothing. Once the job exists, a later id only replaces cameraId (used
        // by onEditCropping), while the first camera's flow keeps feeding viewState.
        if(this.cameraId != null && observeCameraDetailsJob == null) {
            observeCameraDetails(this.cameraId!!)
        }
        return viewState
    }

    fun onClose(goBack: Boolean, currentTime: Long) {
        // Going back only navigates: no analytics are logged and the state machine is not
        // transitioned.
        if (goBack) {
            router.goBack()
        } else {
            analytics.logEvent(
                CalibrationAnalyticsEvent.CloseEvent(
                    calibrationStateMachine.state,
                    currentTime
                )
            )
            analytics.logEvent(
                CalibrationAnalyticsEvent.ViewEvent(
                    calibrationStateMachine.state,
                    currentTime
                )
            )

            calibrationStateMachine.transition(CalibrationEvent.OnCancelCalibration)
        }
    }

    fun onEditCropping(showCropScreen: Boolean, currentTime: Long) {
        if (showCropScreen) {
            // With no bound camera id, the crop screen request is silently dropped.
            cameraId?.let {
                router.presentCameraCropScreen(it)
            }
        } else {
            analytics.logEvent(
                CalibrationAnalyticsEvent.BackEvent(
                    calibrationStateMachine.state,
                    currentTime
                )
            )
            analytics.logEvent(
                CalibrationAnalyticsEvent.ViewEvent(
                    calibrationStateMachine.state,
                    currentTime
                )
            )

            calibrationStateMachine.transition(CalibrationEvent.OnRecropImage)
        }
    }

    /**
     * Unlike the other actions, this has no routing branch: every call logs NextEvent and
     * ViewEvent and then sends OnNext.
     */
    fun onNext(currentTime: Long) {
        analytics.logEvent(
            CalibrationAnalyticsEvent.NextEvent(
                calibrationStateMachine.state,
                currentTime
            )
        )

        analytics.logEvent(
            CalibrationAnalyticsEvent.ViewEvent(
                calibrationStateMachine.state,
                currentTime
            )
        )

        calibrationStateMachine.transition(CalibrationEvent.OnNext)
    }
}
