/*
 * Drives the camera calibration wizard by translating UI callbacks into state machine events and
 * state machine transitions into screen navigation and LiveData view state. The UI calls bindUI,
 * which registers the model as a transition consumer, then calls onNext, onBack and similar
 * methods; each logs analytics and fires an event on CameraCalibrationStateMachine, which calls
 * back into onStateTransition. That callback first routes on the event (quit, details, retake),
 * then updates the step, starts a download or presents a screen based on the target state. The
 * ids, hingePosition and initialSetup must be set by the caller before the waiting states are
 * reached, since the download coroutines read them.
 */
package com.briratia.hau.food.feature.calibration.business

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController

import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.application.core.extensions.updateNow
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.calibration.business.analytics.CalibrationAnalyticsEvent
import com.briratia.hau.food.feature.calibration.business.analytics.CalibrationAnalyticsEvent.CameraCalibrationState
import com.briratia.hau.food.feature.calibration.business.statemachine.CalibrationEvent
import com.briratia.hau.food.feature.calibration.business.statemachine.CalibrationEvent.OnBack
import com.briratia.hau.food.feature.calibration.business.statemachine.CalibrationEvent.OnCancelCalibration
import com.briratia.hau.food.feature.calibration.business.statemachine.CalibrationEvent.OnImageNotRectified
import com.briratia.hau.food.feature.calibration.business.statemachine.CalibrationEvent.OnImageSuccess
import com.briratia.hau.food.feature.calibration.business.statemachine.CalibrationEvent.OnNext
import com.briratia.hau.food.feature.calibration.business.statemachine.CalibrationEvent.OnNoImageError
import com.briratia.hau.food.feature.calibration.business.statemachine.CalibrationEvent.OnRetakePicture
import com.briratia.hau.food.feature.calibration.business.statemachine.CalibrationEvent.OnShowCameraDetails
import com.briratia.hau.food.feature.calibration.business.statemachine.CalibrationEvent.OnShowCameraSetupFeedback
import com.briratia.hau.food.feature.calibration.business.statemachine.CalibrationState
import com.briratia.hau.food.feature.calibration.business.statemachine.CalibrationState.CalibrationComplete
import com.briratia.hau.food.feature.calibration.business.statemachine.CalibrationState.Feedback
import com.briratia.hau.food.feature.calibration.business.statemachine.CalibrationState.FifthExplanation
import com.briratia.hau.food.feature.calibration.business.statemachine.CalibrationState.FirstExplanation
import com.briratia.hau.food.feature.calibration.business.statemachine.CalibrationState.FourthExplanation
import com.briratia.hau.food.feature.calibration.business.statemachine.CalibrationState.ImageCropped
import com.briratia.hau.food.feature.calibration.business.statemachine.CalibrationState.ImageNotRectified
import com.briratia.hau.food.feature.calibration.business.statemachine.CalibrationState.ImageSuccess
import com.briratia.hau.food.feature.calibration.business.statemachine.CalibrationState.NoImageError
import com.briratia.hau.food.feature.calibration.business.statemachine.CalibrationState.PowerOnExplanation
import com.briratia.hau.food.feature.calibration.business.statemachine.CalibrationState.SecondExplanation
import com.briratia.hau.food.feature.calibration.business.statemachine.CalibrationState.SeventhExplanation
import com.briratia.hau.food.feature.calibration.business.statemachine.CalibrationState.SixthExplanation
import com.briratia.hau.food.feature.calibration.business.statemachine.CalibrationState.TakePicture
import com.briratia.hau.food.feature.calibration.business.statemachine.CalibrationState.ThirdExplanation
import com.briratia.hau.food.feature.calibration.business.statemachine.CalibrationState.WaitForCalibration
import com.briratia.hau.food.feature.calibration.business.statemachine.CalibrationState.WaitForPicture
import com.briratia.hau.food.feature.calibration.business.statemachine.CameraCalibrationStateMachine
import com.briratia.hau.food.feature.calibration.business.statemachine.OnCalibrationStateTransitionHandler
import com.briratia.hau.food.feature.calibration.usecase.DownloadLatestCameraImageUseCase
import com.briratia.hau.food.feature.calibration.view.CameraCalibrationRouter
import com.briratia.hau.food.feature.camera.business.model.CameraImage
import com.briratia.hau.food.feature.camera.business.model.CameraImageQuality
import com.briratia.hau.food.feature.camera.business.model.HingePosition
import com.briratia.hau.food.feature.camera.repository.Camera
import com.briratia.hau.food.feature.camera.repository.CameraId
import com.briratia.hau.food.feature.camera.usecase.DownloadMultipleShoppingListCamerasUseCase
import com.briratia.hau.food.feature.storage.business.StoragePreferences

import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeUnit.NANOSECONDS

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Holds the mutable calibration context (shopping list, camera, hinge) shared by the download
 * coroutines and the transition handler, and receives transitions through
 * OnCalibrationStateTransitionHandler.
 */
class CameraCalibrationViewModel(
    private val calibrationStateMachine: CameraCalibrationStateMachine,
    private val router: CameraCalibrationRouter,
    private val remoteConfig: RemoteConfig,
    private val downloadCameraUseCase: DownloadMultipleShoppingListCamerasUseCase,
    private val downloadLatestCameraImageUseCase: DownloadLatestCameraImageUseCase,
    private val analytics: Analytics,
    private val storagePreferences: StoragePreferences,
    private val cameraVideos: CameraVideos
) : ViewModel(), OnCalibrationStateTransitionHandler {
    /**
     * Starts preloading the calibration videos as soon as the model is created, so they are ready
     * before the first explanation step is shown.
     */
    init {
        viewModelScope.launch {
            cameraVideos.preloadCalibrationVideos()
        }
    }

    /**
     * Set by pause and cleared by resume, which uses it to decide whether to push the view state
     * again.
     */
    private var paused: Boolean = false

    var shoppingListId: UUID? = null

    var cameraId: CameraId? = null

    var hingePosition: HingePosition? = null

    private var camera: Camera? = null

    /**
     * Completed by the camera download in waitForCalibration; the self-calibration timer checks it
     * to decide whether it may fire OnNext.
     */
    private var downloadCompletable: CompletableDeferred<Unit>? = null

    /**
     * The setter pushes the value into the state machine before storing it, keeping both in
     * agreement on which branch of the flow applies.
     */
    var initialSetup: Boolean = false
        set(value) {
            calibrationStateMachine.initialSetup = value
            field = value
        }

    var goToStorageAfterSetup: Boolean = false

    /**
     * Single snapshot observed by the UI; transitions change it through copy, so fields not named
     * in a copy keep their previous values.
     */
    data class CalibrationViewState(
        val action: CalibrationAction?,
        val error: CalibrationError?,
        val step: CalibrationStep?,
        val cameraImage: CameraImage?
    )

    /**
     * Timer job from waitForCalibration; the download coroutine checks it has finished, and
     * onCleared cancels it.
     */
    private var asyncJob: Job? = null

    /**
     * Recomputed on every read from initialSetup: true starts at ChooseLocation, false at PowerOn.
     */
    private val initialViewState: CalibrationViewState
        get() = if (initialSetup) CalibrationViewState(
            null, null, CalibrationStep.ChooseLocation, null
        ) else CalibrationViewState(null, null, CalibrationStep.PowerOn, null)

    /**
     * Lazy, so the starting step is fixed by the value of initialSetup at the first access
     * (normally the first bindUI call); changing initialSetup afterwards does not change the
     * starting step.
     */
    private val viewState: MutableLiveData<CalibrationViewState> by lazy {
        MutableLiveData(initialViewState)
    }

    /**
     * PreloadImage is set together with a good camera image in waitForPicture and cleared again
     * when the ImageSuccess state is reached.
     */
    enum class CalibrationAction {
        PreloadImage
    }

    enum class CalibrationError {
        NetworkError
    }

    /**
     * Steps with a null videoId have no video; shouldCurrentStatePlayVideo relies only on that
     * null check.
     */
    enum class CalibrationStep(val videoId: String?) {
        PowerOn("735831372.m3u8?s=f2bcc4a8c4953928e6805a684b5ac8463a1aa227"),
        ChooseLocation("735831455.m3u8?s=f484cc3192fd515741b7466331386562aaf0d488"),
        ChooseHolder("736106857.m3u8?s=1a75a3dd7d54741c109ce87d41d61fd603369256"),
        PutStickerOnHolder("736106807.m3u8?s=a7c457b65c2da80e207b9e048052b533b89b118c"),
        PlaceHolder("796321809.m3u8?s=d2aba9566a6307761c69b719a27dc6790c6649a9"),
        PlaceCameraOnHolder("796321657.m3u8?s=22c0486447f1e3a42bf568d6bdf283434ba0bba4"),
        AdjustCameraAngle("736106611.m3u8?s=7148eb714c761da5c82629d3bd132727d463a710"),
        DefineClosedPosition("737864542.m3u8?s=5a49124e60ffb398d2400078e0b68b2a0a151cfb"),
        WaitForCalibration(null),
        TakePicture("737909140.m3u8?s=ba1d43e19b2e019f22b1b22c4b802666709d107c"),
        WaitForPicture(null),
        NoImageError(null),
        CalibrationComplete(null)
    }

    /**
     * Starts at construction and is reset by logStateTime on every transition, so exposureTime
     * measures time spent in the current state.
     */
    private var lastStateChange: Long = System.nanoTime()

    /**
     * The isExistingConsumer guard keeps repeated binds (for example after a configuration change)
     * from registering twice, which would run every transition handler twice.
     */
    fun bindUI(): LiveData<CalibrationViewState> {
        // Register as a consumer only once
        if (!calibrationStateMachine.isExistingConsumer(this)) {
            calibrationStateMachine.addConsumer(this)
        }

        return viewState
    }

    private fun onCameraFeedback() {
        calibrationStateMachine.transition(OnShowCameraSetupFeedback)
    }

    /**
     * Whole seconds since the last transition, truncated: 2,900,000,000 ns elapsed gives 2.
     */
    private val exposureTime get() = (NANOSECONDS.toSeconds(System.nanoTime() - lastStateChange))


    /**
     * The default state is read from the state machine at call time, i.e. before the transition
     * the caller is about to fire; a LoopEvent is logged only when a loop count is given.
     */
    private fun sendCommonEvents(integer: Int?, state: CalibrationState = calibrationStateMachine.state) {
        analytics.logEvent(CalibrationAnalyticsEvent.ViewEvent((state), exposureTime))
        if (integer != null) {
            analytics.logEvent(CalibrationAnalyticsEvent.LoopEvent((state), integer))
        }
    }

    /**
     * Analytics are logged before the transition so they carry the state being left and its
     * exposure time.
     */
    fun onBack(integer: Int?) {
        analytics.logEvent(CalibrationAnalyticsEvent.BackEvent((calibrationStateMachine.state), exposureTime, integer))
        sendCommonEvents(integer)
        calibrationStateMachine.transition(OnBack)
    }

    fun onNext(integer: Int?) {
        analytics.logEvent(CalibrationAnalyticsEvent.NextEvent((calibrationStateMachine.state), exposureTime, integer))
        sendCommonEvents(integer)
        calibrationStateMachine.transition(OnNext)
    }

    /**
     * Initial setup continues to the installation feedback; otherwise it goes to camera details.
     * In the second case onViewCameraDetails skips its own logging, so the step is logged once.
     */
    fun onNextOfCalibrationSuccess() {
        analytics.logEvent(CalibrationAnalyticsEvent.NextEvent((calibrationStateMachine.state), exposureTime))
        sendCommonEvents(null)
        if (initialSetup) {
            onCameraFeedback()
        } else {
            onViewCameraDetails()
        }
    }

    /**
     * The OnCancelCalibration transition makes onStateTransition close the calibration screen
     * through the router.
     */
    fun onQuitCalibration(integer: Int? = null) {
        analytics.logEvent(CalibrationAnalyticsEvent.CloseEvent((calibrationStateMachine.state), exposureTime, integer))
        sendCommonEvents(integer)
        calibrationStateMachine.transition(OnCancelCalibration)
    }

    fun onRetakePicture() {
        analytics.logEvent(CalibrationAnalyticsEvent.NextEvent((calibrationStateMachine.state), exposureTime))
        sendCommonEvents(null)
        calibrationStateMachine.transition(OnRetakePicture)
    }

    /**
     * Runs a fixed self-calibration timer and the camera download in parallel; whichever finishes
     * last fires OnNext. With a 10 s cameraSelfCalibrationDuration and a 3 s download, OnNext
     * fires when the timer ends at 10 s; with a 15 s download it fires when the download ends at
     * 15 s.
     */
    private fun waitForCalibration() {
        viewState.updateNow {
            it.copy(step = CalibrationStep.WaitForCalibration)
        }

        // The timer fires OnNext only if the download has already completed; otherwise the
        // download coroutine fires it when it sees this job finished.
        asyncJob = viewModelScope.async {
            delay(TimeUnit.SECONDS.toMillis(remoteConfig.cameraSelfCalibrationDuration))
            val completable = downloadCompletable

            if (completable?.isCompleted == true) {
                calibrationStateMachine.transition(OnNext)
            }
        }

        // If shoppingListId is null this returns before downloadCompletable is created, so the
        // timer finds nothing completed and neither branch fires OnNext.
        viewModelScope.launch {
            val shoppingListId = shoppingListId
            if (shoppingListId == null) {
                return@launch
            }

            // A download error yields null cameras, leaving camera null, but the deferred is still
            // completed below, so the flow still advances.
            downloadCompletable = CompletableDeferred()
            val result = downloadCameraUseCase.invoke(listOf(shoppingListId))
            val cameras = when (result) {
                is DownloadMultipleShoppingListCamerasUseCase.DownloadCamerasResult.Success -> {
                    result.cameras
                }

                DownloadMultipleShoppingListCamerasUseCase.DownloadCamerasResult.Error -> null
            }

            // Picks the camera whose id matches cameraId; camera stays null when none matches.
            camera = cameras?.find {
                hingePosition = it.hingePosition
                it.id == cameraId
            }

            downloadCompletable?.complete(Unit)
            if (asyncJob?.isCompleted == true) {
                calibrationStateMachine.transition(OnNext)
            }
        }
    }

    /**
     * Fetches the latest image for the current camera and classifies it by quality into the
     * not-rectified, success or no-image branch of the state machine.
     */
    private fun waitForPicture() {
        viewState.updateNow {
            it.copy(step = CalibrationStep.WaitForPicture)
        }

        viewModelScope.launch {
            val shoppingListId = shoppingListId
            if (shoppingListId == null) {
                return@launch
            }
            val cameraId = cameraId
            if (cameraId == null) {
                return@launch
            }

            // Both ids are required; the cached camera from waitForCalibration (possibly null) is
            // passed along, and a successful result replaces it and the hinge position.
            when (val result = downloadLatestCameraImageUseCase.invoke(shoppingListId, cameraId, camera)) {
                is DownloadLatestCameraImageUseCase.CameraImageDownloadResult.Success -> {
                    camera = result.camera
                    hingePosition = result.camera.hingePosition
                    // Any quality other than OK is treated as not rectified; the image is still
                    // shown if one came back.
                    if (result.camera.latestImageQuality != CameraImageQuality.OK) {
                        result.cameraImage?.let { cameraImage ->
                            viewState.updateNow {
                                it.copy(cameraImage = cameraImage)
                            }
                        }

                        calibrationStateMachine.transition(OnImageNotRectified)
                    } else {
                        result.cameraImage?.let { cameraImage ->
                            viewState.updateNow {
                                it.copy(
                                    action = CalibrationAction.PreloadImage,
                                    cameraImage = cameraImage
                                )
                            }
                        }

                        calibrationStateMachine.transition(OnImageSuccess)
                    }
                }

                DownloadLatestCameraImageUseCase.CameraImageDownloadResult.Error -> {
                    calibrationStateMachine.transition(OnNoImageError)
                }
            }
        }
    }

    /**
     * Unregisters from the state machine so transitions no longer reach a cleared model, and stops
     * the calibration timer.
     */
    override fun onCleared() {
        super.onCleared()
        calibrationStateMachine.removeConsumer(this)
        asyncJob?.cancel()
    }

    /**
     * Logs how long the state was visible, then restarts the clock for the next state; the order
     * matters because exposureTime reads lastStateChange.
     */
    private fun logStateTime(state: CalibrationState) {
        analytics.logEvent(CameraCalibrationState(state, exposureTime))
        lastStateChange = System.nanoTime()
    }

    /**
     * Works in two passes: first navigation driven by the event, then view updates driven by the
     * target state. Both passes can act on the same transition.
     */
    override fun onStateTransition(
        fromState: CalibrationState,
        toState: CalibrationState,
        calibrationEvent: CalibrationEvent
    ) {
        Log.i("onStateTransition - from $fromState to $toState - event $calibrationEvent")
        logStateTime(fromState)

        // Retaking a picture returns to the explanation screen only when coming from one of the
        // two image result states.
        if (calibrationEvent == OnCancelCalibration) {
            router.quitCalibrationScreen()
        } else if (calibrationEvent == OnShowCameraDetails) {
            cameraId?.let {
                router.presentCameraDetails(it, goToStorageAfterSetup)
            }
        } else if (calibrationEvent == OnRetakePicture && (fromState == ImageNotRectified || fromState == ImageSuccess)) {
            router.presentExplanationScreen()
        }

        // update the state based on the transition
        when {
            // Each explanation state sets only the step; action, error and image are kept from the
            // previous snapshot.
            toState == PowerOnExplanation -> {
                viewState.updateNow {
                    it.copy(step = CalibrationStep.PowerOn)
                }
            }

            toState == FirstExplanation -> {
                viewState.updateNow {
                    it.copy(step = CalibrationStep.ChooseLocation)
                }
            }

            toState == SecondExplanation -> {
                viewState.updateNow {
                    it.copy(step = CalibrationStep.ChooseHolder)
                }
            }

            toState == ThirdExplanation -> {
                viewState.updateNow {
                    it.copy(step = CalibrationStep.PutStickerOnHolder)
                }
            }

            toState == FourthExplanation -> {
                viewState.updateNow {
                    it.copy(step = CalibrationStep.PlaceCameraOnHolder)
                }
            }

            toState == FifthExplanation -> {
                viewState.updateNow {
                    it.copy(step = CalibrationStep.PlaceHolder)
                }
            }

            toState == SixthExplanation -> {
                viewState.updateNow {
                    it.copy(step = CalibrationStep.AdjustCameraAngle)
                }
            }

            toState == SeventhExplanation -> {
                viewState.updateNow {
                    it.copy(step = CalibrationStep.DefineClosedPosition)
                }
            }

            // Entering the waiting state starts the timer and download, which later fire OnNext
            // themselves.
            toState == WaitForCalibration -> {
                waitForCalibration()
            }

            toState == TakePicture -> {
                viewState.updateNow {
                    it.copy(step = CalibrationStep.TakePicture)
                }
            }

            toState == WaitForPicture -> {
                waitForPicture()
            }

            toState == NoImageError -> {
                viewState.updateNow {
                    it.copy(step = CalibrationStep.NoImageError)
                }
            }

            toState == ImageNotRectified -> {
                router.presentNotRectifiedScreen()
            }

            // Clears PreloadImage so the UI does not act on it again, then opens the crop screen
            // if a camera id is set.
            toState == ImageSuccess -> {
                viewState.updateNow {
                    it.copy(action = null)
                }
                cameraId?.let {
                    router.presentCropScreen(it)
                }
            }

            // Matched by type rather than equality because this state carries the local URI of the
            // cropped image.
            toState is ImageCropped -> {
                router.presentCropSuccessScreen(toState.localUri, initialSetup)
            }

            // Expands the camera header in storage preferences and returns to the explanation
            // screen before showing the completion step.
            toState == CalibrationComplete -> {
                storagePreferences.setIsCameraHeaderExpanded(true)
                router.presentExplanationScreen()
                viewState.updateNow {
                    it.copy(step = CalibrationStep.CalibrationComplete)
                }
            }

            toState == Feedback -> {
                router.presentFeedbackScreen()
            }
        }
    }

    /**
     * Stored in the router, not here, so navigation from onStateTransition uses whatever
     * controller the UI last set.
     */
    var mainNavController: NavController?
        get() = router.getNavController()
        set(value) = router.setNavController(value)

    var calibrationNavController: NavController?
        get() = router.calibrationNavController
        set(value) {
            router.calibrationNavController = value
        }

    /**
     * Logs analytics only during initial setup; the transition to camera details happens either
     * way and opens them only if cameraId is set.
     */
    fun onViewCameraDetails() {
        if (initialSetup) {
            analytics.logEvent(CalibrationAnalyticsEvent.NextEvent((calibrationStateMachine.state), exposureTime))
            sendCommonEvents(null)
        }
        calibrationStateMachine.transition(OnShowCameraDetails)
    }

    /**
     * Reads the step currently held in the LiveData, so the answer follows the last transition
     * applied.
     */
    fun shouldCurrentStatePlayVideo(): Boolean {
        return viewState.value?.step?.videoId != null
    }

    fun logNotRectifiedExplanationToggle(isVisible: Boolean) {
        analytics.logEvent(CalibrationAnalyticsEvent.NotRectifiedHideShowEvent(isVisible))
    }

    fun trackFeedbackRating(rating: Int) {
        analytics.logEvent(CalibrationAnalyticsEvent.CameraInstallationFeedback(rating))
    }

    fun pause() {
        paused = true
    }

    /**
     * After a pause the current view state is passed through updateNow unchanged before the flag
     * is cleared, re-applying the last snapshot for observers.
     */
    fun resume() {
        if (paused) {
            viewState.updateNow {
                it
            }
        }
        paused = false
    }
}
