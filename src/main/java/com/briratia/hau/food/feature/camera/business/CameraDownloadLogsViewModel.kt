/*
 * Runs a screen that fetches log lines from a charging camera so they can be sent as feedback.
 * bindUI starts one collection of camera details, which fills the cameras field and the list of
 * charging cameras in the state. onNext then downloads full camera data for those cameras'
 * shopping lists, picks a charging camera with a serial number and downloads its logs.
 * onCameraSelect goes straight to the log download for a serial the user chose. Every state change
 * goes through update, and bindUI must run before onNext, or the download request gets an empty
 * list.
 */
package com.briratia.hau.food.feature.camera.business

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.core.endpoint.Result
import com.briratia.hau.food.feature.camera.repository.Camera
import com.briratia.hau.food.feature.camera.repository.CameraDetails
import com.briratia.hau.food.feature.camera.repository.CameraId
import com.briratia.hau.food.feature.camera.usecase.DownloadCameraLogsUseCase
import com.briratia.hau.food.feature.camera.usecase.DownloadMultipleShoppingListCamerasUseCase
import com.briratia.hau.food.feature.camera.usecase.ObserveCameraDetailsUseCase
import com.briratia.hau.food.feature.camera.view.details.CameraDetailsRouter

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CameraDownloadLogsViewModel(
    private val downloadCameraUseCase: DownloadMultipleShoppingListCamerasUseCase,
    private val observeCameraDetailsUseCase: ObserveCameraDetailsUseCase,
    private val downloadCameraLogsUseCase: DownloadCameraLogsUseCase,
    private val remoteConfig: RemoteConfig,
    internal val router: CameraDetailsRouter
) : ViewModel() {

    /**
     * showCameraSelection asks the user to pick a camera. logsToSend stays null until a log
     * download succeeds and is reset to null whenever a new attempt starts or the result is
     * handled.
     */
    data class DownloadLogsViewState(
        val chargingCameras: List<CameraDetails>,
        val showProgressIndicator: Boolean,
        val showDownloadLogError: Boolean,
        val logsToSend: List<String>?,
        val showCameraSelection: Boolean
    )

    /**
     * Set by bindUI and read by onNext. Null means all cameras are observed and any charging
     * camera may be used.
     */
    private var cameraId: CameraId? = null
    /**
     * Only the first bindUI call starts an observation. A later call with a different id changes
     * cameraId but keeps collecting details for the first id.
     */
    private var observeCameraDetailsJob: Job? = null
    /**
     * Holds the last state passed to the flow. update rebuilds it from the flow's value, not from
     * this field.
     */
    private var viewState = DownloadLogsViewState(emptyList(), false, false, null, false)
    private var stateFlow: MutableStateFlow<DownloadLogsViewState> = MutableStateFlow(viewState)
    private var cameras: List<CameraDetails> = emptyList()
    private fun downloadCameraData(cameraId: CameraId?) {
        viewModelScope.launch {
            // Sends the shopping list ids of the details seen so far, not camera ids. The result's
            // cameras carry the battery state checked below.
            val result = downloadCameraUseCase(cameras.map(CameraDetails::shoppingListId))
            when (result) {
                DownloadMultipleShoppingListCamerasUseCase.DownloadCamerasResult.Error ->
                    showDownloadError()
                is DownloadMultipleShoppingListCamerasUseCase.DownloadCamerasResult.Success ->
                    handleDownloadSuccess(cameraId, result.cameras)
            }
        }
    }

    private suspend fun downloadCameraLogs(serialNumber: String) {
        when (val downloadLogsResult = downloadCameraLogsUseCase(serialNumber)) {
            is Result.Error -> {
                showDownloadError()
            }
            is Result.Success -> {
                update(stateFlow) { state ->
                    state.copy(
                        showProgressIndicator = false,
                        logsToSend = downloadLogsResult.data
                    )
                }
            }
        }
    }

    private suspend fun handleDownloadSuccess(cameraId: CameraId?, cameras: List<Camera>) {
        // Without a given camera, the logs can only be fetched automatically if exactly one camera is charging
        if (cameraId == null) {
            val chargingCameras =
                cameras.filter { camera -> camera.batteryChargingState?.isCharging() == true }
            // For example, zero or two charging cameras show the selection, while exactly one
            // falls through to the lookup below.
            if (chargingCameras.size != 1) {
                update(stateFlow) { state ->
                    state.copy(
                        showProgressIndicator = false,
                        showCameraSelection = true
                    )
                }
                return
            }
        }

        // With a given cameraId, that camera must also be charging and have a serial number, or an
        // error is shown. Without one, the single charging camera still needs a serial number.
        val serialNumber =
            cameras.firstOrNull { camera -> (cameraId == null || camera.id == cameraId) && camera.batteryChargingState?.isCharging() == true && camera.serialNumber != null }?.serialNumber
        if (serialNumber == null) {
            showDownloadError()
            return
        }

        downloadCameraLogs(serialNumber)
    }

    private fun observeCameraDetails(cameraId: CameraId?) {
        observeCameraDetailsJob = viewModelScope.launch {
            if (cameraId == null) {
                observeCameraDetailsUseCase().collect { cameras ->
                    setCameras(cameras)
                }
            } else {
                observeCameraDetailsUseCase(cameraId).collect { camera ->
                    if (camera != null) {
                        // Null emissions are ignored, so the previous camera list and charging
                        // list stay in place.
                        setCameras(listOf(camera))
                    }
                }
            }
        }
    }

    private fun setCameras(cameraList: List<CameraDetails>) {
        cameras = cameraList
        // Uses chargingState from the observed details. The download path checks
        // batteryChargingState on the downloaded cameras instead.
        update(stateFlow) { state -> state.copy(chargingCameras = cameraList.filter { camera -> camera.chargingState.isCharging() }) }
    }

    private fun showDownloadError() {
        update(stateFlow) { state -> state.copy(showProgressIndicator = false, showDownloadLogError = true) }
    }

    private fun update(
        flow: MutableStateFlow<DownloadLogsViewState>,
        transform: (DownloadLogsViewState) -> DownloadLogsViewState
    ) {
        viewModelScope.launch {
            // The transform sees the flow's value when this coroutine runs, not when update was
            // called. Each caller therefore only sets the fields it owns.
            viewState = transform(flow.value)
            stateFlow.emit(viewState)
        }
    }

    fun bindUI(cameraId: CameraId?): StateFlow<DownloadLogsViewState> {
        this.cameraId = cameraId
        if (observeCameraDetailsJob == null) {
            observeCameraDetails(cameraId)
        }
        return stateFlow
    }

    val feedbackEmailAddress get() = remoteConfig.supportEmail

    fun onBack() {
        router.goBack()
    }

    fun onCameraSelect(serialNumber: String) {
        // Clears any earlier error or logs and shows progress before the download. The download
        // itself is launched separately.
        update(stateFlow) { state ->
            state.copy(
                showProgressIndicator = true,
                showDownloadLogError = false,
                logsToSend = null
            )
        }
        viewModelScope.launch {
            downloadCameraLogs(serialNumber)
        }
    }

    fun onDownloadLogResultHandled() {
        // A StateFlow replays its latest value to new collectors. Clearing these fields stops a
        // handled error or log list from being delivered again.
        update(stateFlow) { state ->
            state.copy(
                showDownloadLogError = false,
                logsToSend = null
            )
        }
    }

    fun onNext() {
        update(stateFlow) { state ->
            state.copy(
                showProgressIndicator = true,
                showDownloadLogError = false,
                logsToSend = null
            )
        }
        downloadCameraData(cameraId)
    }
}
