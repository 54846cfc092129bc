/*
 * Runs the wait screen of camera onboarding: it sends Wi-Fi credentials to the camera, drops the
 * camera connection, waits for the phone to get internet back, then polls the backend until the
 * camera shows up and, if needed, until its firmware update ends. While polling, a parallel job
 * scans for the camera's access point coming back, and finding it counts as failure. The UI stage
 * runs as a sequence in its own coroutine, and each stage ends only when its CompletableDeferred
 * is completed and its minimum timer has run out. Outcomes go to the onboarding state machine as
 * events. bindUI should come first, because the success check needs the household id and the
 * failure scan needs the SSID.
 */
package com.briratia.hau.food.feature.onboarding.business

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.application.core.extensions.updateNow
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.core.network.ConnectivityObserver
import com.briratia.hau.food.core.network.NetworkConnection
import com.briratia.hau.food.feature.camera.business.model.ApiCameraFirmware
import com.briratia.hau.food.feature.camera.business.model.CameraUpdateState
import com.briratia.hau.food.feature.camera.repository.CameraId
import com.briratia.hau.food.feature.camera.usecase.DownloadShoppingListCamerasUseCase
import com.briratia.hau.food.feature.onboarding.business.CameraOnboardingAwaitOnboardingViewModel.OnboardingStage.ClosingConnection
import com.briratia.hau.food.feature.onboarding.business.CameraOnboardingAwaitOnboardingViewModel.OnboardingStage.Reconnecting
import com.briratia.hau.food.feature.onboarding.business.CameraOnboardingAwaitOnboardingViewModel.OnboardingStage.SendingCredentials
import com.briratia.hau.food.feature.onboarding.business.CameraOnboardingAwaitOnboardingViewModel.OnboardingStage.Updating
import com.briratia.hau.food.feature.onboarding.business.CameraOnboardingAwaitOnboardingViewModel.OnboardingStage.Waiting
import com.briratia.hau.food.feature.onboarding.business.analytics.OnboardingAnalyticsEvent
import com.briratia.hau.food.feature.onboarding.business.analytics.OnboardingDialog
import com.briratia.hau.food.feature.onboarding.business.analytics.UpdatingDialogButton
import com.briratia.hau.food.feature.onboarding.business.model.OnboardingToken
import com.briratia.hau.food.feature.onboarding.business.model.WifiCredentials
import com.briratia.hau.food.feature.onboarding.business.statemachine.OnboardingEvent
import com.briratia.hau.food.feature.onboarding.business.statemachine.OnboardingStateMachineInterface
import com.briratia.hau.food.feature.onboarding.constants.CameraOnboardingConstants
import com.briratia.hau.food.feature.onboarding.network.WifiNetworkManager
import com.briratia.hau.food.feature.onboarding.usecase.FetchCameraErrorUseCase
import com.briratia.hau.food.feature.onboarding.usecase.PollOnboardingCompleteUseCase
import com.briratia.hau.food.feature.onboarding.usecase.PollOnboardingCompleteUseCase.OnboardingResult
import com.briratia.hau.food.feature.onboarding.usecase.SendCameraCredentialsUseCase
import com.briratia.hau.food.feature.onboarding.usecase.SendCameraCredentialsUseCase.SendCredentialsResult
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.seconds

class CameraOnboardingAwaitOnboardingViewModel(
    private val onboardingStateMachine: OnboardingStateMachineInterface,
    private val wifiNetworkManager: WifiNetworkManager,
    private val networkConnection: NetworkConnection,
    private val sendCameraCredentialsUseCase: SendCameraCredentialsUseCase,
    private val pollOnboardingCompleteUseCase: PollOnboardingCompleteUseCase,
    private val downloadShoppingListCamerasUseCase: DownloadShoppingListCamerasUseCase,
    private val onboardingConstants: CameraOnboardingConstants,
    private val fetchCameraErrorUseCase: FetchCameraErrorUseCase,
    private val analytics: Analytics,
    private val remoteConfig: RemoteConfig,
) : ViewModel() {

    /**
     * stage stays null until the stage sequence first starts. showUpdateErrorDialog is set only
     * after the update extension timeout and is cleared by dismissUpdateErrorDialog.
     */
    data class AwaitOnboardingViewState(
        val stage: OnboardingStage?,
        val showUpdateErrorDialog: Boolean,
    )

    /**
     * The stage that the UI shows to users. Each stage has a minimum duration that the UI waits for before
     * moving on to the next stage.
     */
    enum class OnboardingStage(val minimumDuration: Long) {
        /**
         * Durations are in milliseconds, so 3.seconds gives 3000. Declaration order is display
         * order, because startStageTransitions picks stages by ordinal.
         */
        SendingCredentials(3.seconds.inWholeMilliseconds),
        ClosingConnection(2.seconds.inWholeMilliseconds),
        Reconnecting(2.seconds.inWholeMilliseconds),
        Waiting(2.seconds.inWholeMilliseconds),
        Updating(2.seconds.inWholeMilliseconds),
        UpdateExtension(2.seconds.inWholeMilliseconds),
    }

    private val viewState = MutableLiveData(AwaitOnboardingViewState(null, false))
    /**
     * There is one deferred per stage, made once for the ViewModel's lifetime. A completed
     * deferred stays completed, so a restarted sequence passes through an already finished stage
     * after only its minimum timer.
     */
    private val onboardingStageCompletables = OnboardingStage.values().associateWith { CompletableDeferred<Unit>() }

    /**
     * Reset at the start of each stage and read after both awaits, so elapsed time covers the
     * whole stay in the stage.
     */
    private var stageStartTime = System.nanoTime()

    /**
     * Replaced by the nested async in checkForUpdate, so a cancel reaches only the timer step that
     * is current.
     */
    private var updateTransitionJob: Deferred<Unit>? = null
    private var transitionJob: Deferred<Unit>? = null
    /**
     * Replaced at each stage, so awaiting or cancelling it affects only the current stage's timer.
     */
    private var minimumAnimationTimer: Deferred<Unit>? = null
    private var connectionTimeout: Deferred<Unit>? = null
    private var checkForSuccessJob: Deferred<Unit>? = null
    /**
     * Replaced when a rescan is scheduled, so stopCheckingForFailure cancels the latest pending
     * step.
     */
    private var checkForFailureJob: Deferred<Unit>? = null

    private var expectedHouseholdId: UUID? = null
    private var expectedCameraId: CameraId? = null
    private var cameraSsid: String? = null

    /**
     * The connected flag is ignored, because onConnectivityChanged checks the network state again
     * itself.
     */
    private val connectivityObserver = object : ConnectivityObserver {
        override fun onConnectivityChanged(connected: Boolean) {
            onConnectivityChanged()
        }
    }

    /**
     * Stores the ids and SSID that the later success and failure checks read, and returns the same
     * LiveData on every call.
     */
    fun bindUI(householdId: UUID, cameraId: CameraId, ssid: String): LiveData<AwaitOnboardingViewState> = viewState.also {
        expectedHouseholdId = householdId
        expectedCameraId = cameraId
        cameraSsid = ssid
    }

    /**
     * The token's camera id replaces the one from bindUI. The stage sequence starts before the
     * request, so SendingCredentials is shown while it is in flight.
     */
    fun sendCredentials(token: OnboardingToken, credentials: WifiCredentials) {
        expectedCameraId = token.cameraId
        startStageTransitions()
        viewModelScope.launch {
            when (val result = sendCameraCredentialsUseCase(token, credentials)) {
                is SendCredentialsResult.Error -> {
                    Log.i("Error sending credentials ${result.exception}")
                    // On error the current stage is never completed. Waiting on its timer still
                    // makes the animation run its full minimum before the failure event.
                    minimumAnimationTimer?.await() // Load animation for at least the minimum duration
                    onboardingStateMachine.transition(OnboardingEvent.OnSendingCredentialsFailed)
                }

                is SendCredentialsResult.Success -> {
                    Log.d("Successfully sent credentials.")
                    // Lets the sequence leave SendingCredentials. For example, a reply after 1 s
                    // still leaves the stage on screen for 3 s, while a reply after 5 s leaves it
                    // for 5 s.
                    onboardingStageCompletables[SendingCredentials]?.complete(Unit)
                    onboardingStateMachine.transition(OnboardingEvent.OnSendingCredentialsSuccess)
                    reconnectToWifi()
                }
            }
        }
    }

    // This cancels the onboarding while keeping the value at wherever it was at the time of the cancellation
    fun cancelOnboarding() {
        // Releases the stage the sequence is waiting on. stopWaitingTransition then cancels the
        // sequence, so the view state keeps this stage.
        viewState.value?.stage?.let {
            onboardingStageCompletables[it]?.complete(Unit)
        }
        wifiNetworkManager.disconnect()
        networkConnection.unregisterConnectivityObserver(connectivityObserver)
        stopWaitingTransition()
        connectionTimeout?.cancel()
        checkForSuccessJob?.cancel()
        stopCheckingForFailure()
    }

    private fun startStageTransitions(firstStage: OnboardingStage = SendingCredentials) {
        transitionJob = viewModelScope.async {
            // For example, firstStage Reconnecting (ordinal 2) gives Reconnecting, Waiting,
            // Updating, UpdateExtension.
            val stageSequence = OnboardingStage.values().filter { it.ordinal >= firstStage.ordinal }
            stageSequence.forEach { stage ->
                stageStartTime = System.nanoTime()
                viewState.updateNow { it.copy(stage = stage) }
                minimumAnimationTimer = viewModelScope.async { delay(stage.minimumDuration) }
                // Both awaits are needed, so a stage lasts as long as the later of its completion
                // and its minimum duration.
                onboardingStageCompletables[stage]?.await()
                minimumAnimationTimer?.await()
                // toSeconds cuts off the fraction, so 3.9 s is logged as 3.
                val timeSpentInStage = System.nanoTime() - stageStartTime
                analytics.logEvent(
                    OnboardingAnalyticsEvent.AwaitOnboardingViewEvent(stage, TimeUnit.NANOSECONDS.toSeconds(timeSpentInStage))
                )
            }
        }
    }

    private fun reconnectToWifi() {
        // The observer is registered before the disconnect, so any connectivity change from here
        // on reaches onConnectivityChanged.
        networkConnection.registerConnectivityObserver(connectivityObserver)
        wifiNetworkManager.disconnect()
        // Reconnect timer starts after disconnecting from the camera.
        startReconnectTimer()
        // ClosingConnection completes at once, so it shows only for its 2000 ms minimum.
        onboardingStageCompletables[ClosingConnection]?.complete(Unit)
    }

    private fun startReconnectTimer() {
        connectionTimeout = viewModelScope.async {
            // If the phone is still offline after the timeout, reconnecting fails. If it is
            // online, the connected path runs directly, in case no callback came.
            delay(onboardingConstants.internetConnectionTimeoutMs)
            if (!networkConnection.isNetworkConnected()) {
                onboardingStateMachine.transition(OnboardingEvent.OnFailedToReconnect)
            } else {
                onConnectivityChanged()
            }
        }
    }

    /**
     * Does something only while connected. It cancels the timeout and unregisters the observer,
     * then starts the backend poll and the access point scan side by side.
     */
    protected fun onConnectivityChanged() {
        if (networkConnection.isNetworkConnected()) {
            connectionTimeout?.cancel()
            networkConnection.unregisterConnectivityObserver(connectivityObserver)
            onboardingStageCompletables[Reconnecting]?.complete(Unit)

            checkForOnboardingSuccess()
            checkForOnboardingFailed()
        }
    }

    /**
     * Restarts the stage sequence at Reconnecting. It then goes on at once if the phone is online,
     * or waits with the observer and timer as reconnectToWifi does.
     */
    fun resumeReconnecting() {
        startStageTransitions(Reconnecting)
        if (networkConnection.isNetworkConnected()) {
            onConnectivityChanged()
        } else {
            networkConnection.registerConnectivityObserver(connectivityObserver)
            startReconnectTimer()
        }
    }

    private fun checkForOnboardingFailed() {
        // Without a camera SSID from bindUI there is no access point scanning.
        if (cameraSsid.isNullOrEmpty()) return

        checkForFailureJob = viewModelScope.async {
            // Waits 20000 ms before the first scan. While the access point is absent, later scans
            // are spaced 15000 ms apart.
            delay(20.seconds.inWholeMilliseconds)
            wifiNetworkManager.search {
                when (it) {
                    is WifiNetworkManager.ScanState.MissingPermission -> {
                        // cancel() here ends only this launched coroutine, and no rescan is
                        // scheduled on this path, so scanning stops here.
                        viewModelScope.launch {
                            Log.i("Missing permissions, stop checking for camera AP.")
                            cancel()
                        }
                    }

                    is WifiNetworkManager.ScanState.Results -> {
                        // Matches by exact SSID equality.
                        val cameraApFound = it.networks.any { network -> network.ssid == cameraSsid }
                        if (cameraApFound) {
                            Log.i("Found camera AP again. Reconnect.")
                            // A later Connected state for this SSID is handled by the Connected
                            // branch below.
                            cameraSsid?.let { ssid -> wifiNetworkManager.connect(ssid) }
                        } else {
                            Log.i("Camera AP hasn't reopened. Checking again.")
                            checkForFailureJob = viewModelScope.async {
                                delay(15.seconds.inWholeMilliseconds)
                                wifiNetworkManager.restartScan()
                            }
                        }
                    }

                    is WifiNetworkManager.ScanState.Connected -> {
                        // Acts only when the connected network is the camera's. The failure event
                        // is sent only if fetchCameraErrorUseCase returns an error; a null result
                        // leaves the state machine unchanged.
                        if (wifiNetworkManager.connectedNetwork == cameraSsid) {
                            Log.i("Reconnected to camera AP. Get error and stop checking for cameras.")
                            wifiNetworkManager.stopScan()
                            checkForSuccessJob?.cancel()
                            viewModelScope.launch {
                                fetchCameraErrorUseCase()?.let { error -> onboardingStateMachine.transition(OnboardingEvent.OnOnboardingFailed(error)) }
                            }
                        }
                    }

                    else -> return@search
                }
            }
        }
    }

    /**
     * Stops both the active scan and any pending delay or rescan job.
     */
    private fun stopCheckingForFailure() {
        wifiNetworkManager.stopScan()
        checkForFailureJob?.cancel()
    }

    private fun checkForOnboardingSuccess() {
        checkForSuccessJob = viewModelScope.async {
            // If an id was never set, the coroutine ends without any event.
            val householdId = expectedHouseholdId ?: return@async
            val cameraId = expectedCameraId ?: return@async
            // Both outcomes stop the access point scan, so a late scan result cannot report
            // failure after the backend has answered.
            when (val result = pollOnboardingCompleteUseCase.checkOnboarding(householdId, cameraId)) {
                is OnboardingResult.Success -> {
                    Log.i("Onboarding successful")
                    stopCheckingForFailure()
                    checkForUpdate(householdId, cameraId, result.cameraFirmwareInfo)
                }

                is OnboardingResult.Failure -> {
                    Log.i("Waiting for camera timed out")
                    stopCheckingForFailure()
                    onboardingStateMachine.transition(OnboardingEvent.OnOnboardingFailed())
                }

                is OnboardingResult.UpdateCompleted -> Log.d("Received invalid update completed state.")
            }
        }
    }

    /** Compares dotted version numbers part by part as numbers, so "1.10" is newer than "1.9". */
    private fun isNotOlder(installed: String, available: String): Boolean {
        // Parts that are not numbers count as 0, so "2.x" becomes [2, 0].
        val installedParts = installed.split('.').map { it.toIntOrNull() ?: 0 }
        val availableParts = available.split('.').map { it.toIntOrNull() ?: 0 }
        // Missing trailing parts count as 0, so "1.2" against "1.2.0" returns true, while "1.9"
        // against "1.10" gives 9 - 10 = -1 and returns false.
        for (i in 0 until maxOf(installedParts.size, availableParts.size)) {
            val difference = installedParts.getOrElse(i) { 0 } - availableParts.getOrElse(i) { 0 }
            if (difference != 0) return difference > 0
        }
        return true
    }

    private suspend fun checkForUpdate(householdId: UUID, cameraId: CameraId, cameraFirmwareInfo: ApiCameraFirmware?) {
        // The update wait is skipped only when firmware info exists, the installed version is not
        // older, and no update is in progress. Null info always leads to the update wait.
        if (cameraFirmwareInfo != null && isNotOlder(cameraFirmwareInfo.installed, cameraFirmwareInfo.available) && cameraFirmwareInfo.state != CameraUpdateState.InProgress) {
            // Start downloading camera list in background
            viewModelScope.async { downloadShoppingListCamerasUseCase(expectedHouseholdId) }
            onboardingStateMachine.transition(OnboardingEvent.OnOnboardingSuccess)
            return
        }

        // Releases Waiting, so the sequence moves to Updating after its minimum time.
        onboardingStageCompletables[Waiting]?.complete(Unit)
        // Two timers run in turn. With timeouts of 120 s and 60 s, Updating ends at 120 s and
        // moves the UI to UpdateExtension, and the dialog flag is set at 180 s.
        updateTransitionJob = viewModelScope.async {
            delay(TimeUnit.SECONDS.toMillis(remoteConfig.cameraUpdateTimeout))
            onboardingStageCompletables[Updating]?.complete(Unit)

            updateTransitionJob = viewModelScope.async {
                delay(TimeUnit.SECONDS.toMillis(remoteConfig.cameraUpdateExtensionTimeout))
                viewState.updateNow { it.copy(showUpdateErrorDialog = true) }
            }
        }

        // Suspends here while the update timers run in parallel.
        when (val result = pollOnboardingCompleteUseCase.checkUpdating(householdId, cameraId)) {
            is OnboardingResult.UpdateCompleted -> {
                Log.i("Updating successful")
                // Releases whichever stage is showing, so its time is logged.
                viewState.value?.stage?.let { stage ->
                    onboardingStageCompletables[stage]?.complete(Unit)
                }
                onboardingStateMachine.transition(OnboardingEvent.OnOnboardingSuccess)
            }

            is OnboardingResult.Failure -> {
                Log.i("Waiting for camera timed out")
                viewState.value?.stage?.let { stage ->
                    onboardingStageCompletables[stage]?.complete(Unit)
                }
                onboardingStateMachine.transition(OnboardingEvent.OnOnboardingFailed())
            }

            is OnboardingResult.Success -> {
                // checkUpdating is not expected to return this. It is only logged, and no event is
                // sent.
                Log.d("Received invalid success state.")
            }
        }
    }

    /**
     * timeShown comes from the caller and is logged in both events before the dialog is hidden.
     */
    fun dismissUpdateErrorDialog(timeShown: Long, button: UpdatingDialogButton) {
        analytics.logEvent(OnboardingAnalyticsEvent.DialogViewEvent(OnboardingDialog.Update, timeShown))
        analytics.logEvent(OnboardingAnalyticsEvent.DialogUpdatingClickEvent(timeShown, button))

        viewState.updateNow { it.copy(showUpdateErrorDialog = false) }
    }

    /**
     * Cancels the update timers, the stage sequence and the current minimum timer. The stage in
     * the view state is left as it was.
     */
    fun stopWaitingTransition() {
        updateTransitionJob?.cancel()
        transitionJob?.cancel()
        minimumAnimationTimer?.cancel()
    }

    /**
     * Unregisters in case the ViewModel is cleared while still waiting for connectivity. The
     * coroutine jobs end with viewModelScope, which is cancelled on clear.
     */
    override fun onCleared() {
        networkConnection.unregisterConnectivityObserver(connectivityObserver)
        super.onCleared()
    }

    private companion object
}
