/*
 * Backs the camera details screen. The first bindUI starts a download of the current shopping
 * list's cameras and collects the camera's details, folding each emission into one
 * CameraDetailsViewState LiveData. A connectivity flow decides separately whether the name can be
 * edited. A pending rename lives in cameraUpdate, created from the first details, and saveChanges
 * sends it through the rename use case; onBackPressed waits for it before navigating. The
 * battery-low banner also drives a notification opt-in flow that depends on the notification
 * manager, the disclaimer preference and the SDK level.
 */
package com.briratia.hau.food.feature.camera.business

import android.os.Build
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.application.core.extensions.update
import com.briratia.hau.food.application.core.extensions.updateNow
import com.briratia.hau.food.application.core.utils.HngryBuildConfig
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.core.network.ObservableNetworkConnection
import com.briratia.hau.food.feature.banners.business.BannerPreferences
import com.briratia.hau.food.feature.banners.business.model.BannerDomain
import com.briratia.hau.food.feature.banners.business.model.BannerType
import com.briratia.hau.food.feature.banners.usecase.GetCurrentBannerUseCase
import com.briratia.hau.food.feature.camera.business.model.CameraChargingState
import com.briratia.hau.food.feature.camera.business.model.CameraImage
import com.briratia.hau.food.feature.camera.preferences.CameraPreferences
import com.briratia.hau.food.feature.camera.repository.CameraDetails
import com.briratia.hau.food.feature.camera.repository.CameraId
import com.briratia.hau.food.feature.camera.repository.CameraSettings
import com.briratia.hau.food.feature.camera.repository.ValidatedCameraName
import com.briratia.hau.food.feature.camera.usecase.CameraBatteryLowBannerUseCase
import com.briratia.hau.food.feature.camera.usecase.CameraRepositionBannerUseCase
import com.briratia.hau.food.feature.camera.usecase.ChangeCameraNameUseCase
import com.briratia.hau.food.feature.camera.usecase.ChangeCameraNameUseCase.ChangeCameraNameResult
import com.briratia.hau.food.feature.camera.usecase.DownloadMultipleShoppingListCamerasUseCase
import com.briratia.hau.food.feature.camera.usecase.ObserveCameraDetailsUseCase
import com.briratia.hau.food.feature.camera.view.CameraChangeNotice
import com.briratia.hau.food.feature.camera.view.details.CameraDetailsRouter
import com.briratia.hau.food.feature.gettoknow.usecase.UpdateUserProfileUseCase
import com.briratia.hau.food.feature.notification.NotificationChannel
import com.briratia.hau.food.feature.notification.business.NotificationManager
import com.briratia.hau.food.feature.notification.business.NotificationType
import com.briratia.hau.food.feature.notification.preferences.NotificationPreferences
import com.briratia.hau.food.feature.storage.usecase.GetCurrentShoppingListUseCase
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.threeten.bp.OffsetDateTime

class CameraDetailsViewModel(
    private val getCurrentShoppingListUseCase: GetCurrentShoppingListUseCase,
    private val downloadCameraUseCase: DownloadMultipleShoppingListCamerasUseCase,
    private val observeCameraDetailsUseCase: ObserveCameraDetailsUseCase,
    private val networkConnection: ObservableNetworkConnection,
    private val changeCameraNameUseCase: ChangeCameraNameUseCase,
    private val bannerPreferences: BannerPreferences,
    private val getCurrentBannerUseCase: GetCurrentBannerUseCase,
    private val cameraPreferences: CameraPreferences,
    private val remoteConfig: RemoteConfig,
    private val router: CameraDetailsRouter,
    private val cameraBatteryLowBannerUseCase: CameraBatteryLowBannerUseCase,
    private val notificationManager: NotificationManager,
    private val updateUserProfileUseCase: UpdateUserProfileUseCase,
    private val notificationPreferences: NotificationPreferences,
    private val cameraRepositionBannerUseCase: CameraRepositionBannerUseCase,
) : ViewModel() {

    /**
     * Read-only snapshot of the state for callers that must not observe or mutate the LiveData.
     */
    val currentViewState: CameraDetailsViewState? get() = viewState.value

    /**
     * Read from remote config on every access, so it is not cached here.
     */
    val feedbackEmailAddress get() = remoteConfig.supportEmail

    @VisibleForTesting
    internal val viewState: MutableLiveData<CameraDetailsViewState> =
        MutableLiveData(CameraDetailsViewState())

    /**
     * Holds the camera id, the name captured from the first non-null details, and any pending new
     * name. It stays null until details arrive, so crop, delete, rename and save do nothing before
     * then.
     */
    @VisibleForTesting
    internal var cameraUpdate: CameraDetailsUpdate? = null

    /**
     * Overwritten by every bindUI call and used later by calibration, log sending, reposition
     * dismissal and saving the image URL.
     */
    private var cameraId: CameraId? = null
    /**
     * Ensures the hint banner is looked up once per ViewModel, from the first details that arrive.
     */
    private var checkedBanner = false
    private var networkConnectionJob: Job? = null
    private var observeCameraDetailsJob: Job? = null

    fun bindUI(id: CameraId): LiveData<CameraDetailsViewState> {
        cameraId = id

        // After the first bind the details job is non-null. A later bind returns the same LiveData
        // without downloading again or starting a second collection.
        if (observeCameraDetailsJob == null) {
            downloadCameraData()
            observeCameraDetails(id)
        }
        // Safe to call on every bind because observeConnectivity returns early once its job
        // exists.
        observeConnectivity()
        return viewState
    }

    /**
     * Does nothing without a current shopping list. The download result is not read here; the new
     * data reaches the screen through the observed details flow.
     */
    private fun downloadCameraData() {
        viewModelScope.launch {
            getCurrentShoppingListUseCase
                .execute()
                ?.let { shoppingList ->
                    downloadCameraUseCase(listOf(shoppingList.id))
                }
        }
    }

    private fun observeCameraDetails(id: CameraId) {
        observeCameraDetailsJob =
            viewModelScope.launch {
                observeCameraDetailsUseCase(id)
                    .collect { details ->
                        details ?: return@collect
                        checkForBanner(details)
                        // Compares against the state before this emission is applied. The first
                        // emission with level 0 matches the default of 0 and triggers no
                        // re-evaluation.
                        if (viewState.value?.batteryLevel != details.batteryLevel) {
                            updateBatteryLowBannerState()
                        }
                        // The original name is taken only once, so later renames seen in the flow
                        // do not reset the comparison that saveChanges relies on.
                        if (cameraUpdate == null) {
                            cameraUpdate = CameraDetailsUpdate(
                                cameraId = id,
                                originalName = details.name,
                            )
                        }
                        // Empty settings are swapped for defaults, so the crop URI and SSID then
                        // come from the default settings.
                        val snapshot =
                            if (details.cameraSettings == CameraSettings.empty) {
                                CameraSettings.default
                            } else {
                                details.cameraSettings
                            }
                        viewState.update {
                            var ssid: String? = snapshot.ssid
                            // For example "" or "   " becomes null, so the view sees one "no SSID"
                            // value.
                            if (ssid.isNullOrBlank()) ssid = null
                            // Missing firmware gives isCameraUpdating false and null dates and
                            // versions. A missing image passes package number -1 to the reposition
                            // banner use case.
                            it.copy(
                                cameraName = details.name,
                                image = details.image,
                                batteryLevel = details.batteryLevel,
                                chargingState = details.chargingState,
                                localCropUri = snapshot.localCropUri,
                                ssid = ssid,
                                isCameraUpdating = details.firmware?.isCameraUpdating ?: false,
                                firmwareUpdatedDate = details.firmware?.updateDate,
                                firmwareCurrentVersion = details.firmware?.installedVersion,
                                firmwareAvailableVersion = details.firmware?.availableVersion,
                                lastSuccessfulImageUrl = details.fallbackUrl,
                                showCameraBatteryLowBanner = cameraBatteryLowBannerUseCase(details.isBatteryLow),
                                batteryLevelLow = details.isBatteryLow,
                                showCameraRepositionBanner = cameraRepositionBannerUseCase(
                                    details.id,
                                    details.chargingState.isCharging(),
                                    details.image?.latestImagePackageNr ?: -1
                                ),
                            )
                        }
                    }
            }
    }

    private fun observeConnectivity() {
        // Repeat calls are no-ops. The stored job is the isConnected collection, not the
        // beginObserving launch.
        if (networkConnectionJob != null)
            return

        viewModelScope.launch {
            networkConnection.beginObserving()
        }

        networkConnectionJob = networkConnection
            .isConnected
            .onEach { isConnected ->
                viewState.update { it.copy(isCameraNameEditable = isConnected) }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Later emissions never replace the banner, not even after the user dismisses it. The flag is
     * set only after the lookup returns.
     */
    internal suspend fun checkForBanner(details: CameraDetails) {
        if (checkedBanner) return

        val newBanner = getCurrentBannerUseCase(BannerDomain.Camera(details))
        viewState.updateNow {
            it.copy(hintBanner = newBanner)
        }
        checkedBanner = true
    }

    fun onNoticeDismissed() {
        viewState.update { it.copy(notice = null) }
    }

    /**
     * Ignored until the first details create cameraUpdate.
     */
    fun onCropImageTapped() {
        cameraUpdate?.let { cameraUpdate ->
            router.presentCameraStartCropScreen(cameraUpdate.cameraId)
        }
    }

    /**
     * A data class copy carries only cameraId and originalName, so newName is set on the fresh
     * copy. If cameraUpdate is still null, the typed name is dropped.
     */
    fun onCameraNameChanged(newName: String) {
        cameraUpdate = cameraUpdate?.copy()
            ?.also { it.newName = ValidatedCameraName.of(newName) }
    }

    /**
     * Needs both a current shopping list and a bound camera id; if either is missing, nothing is
     * presented.
     */
    fun onCalibrateCamera(){
        viewModelScope.launch {
            val shoppingList = getCurrentShoppingListUseCase.execute() ?: return@launch
            val cameraId = cameraId ?: return@launch
            router.presentCameraCalibrationScreen(cameraId, shoppingList.id)
        }
    }

    fun deleteCamera() {
        val update = cameraUpdate ?: return
        router.presentDeleteCameraScreen(update.cameraId)
    }

    /**
     * Ignored before bindUI has set a camera id.
     */
    fun saveLastSuccessfulImageUrl(url: String) {
        cameraId?.let {
            cameraPreferences.setLastSuccessfulImage(
                it,
                url
            )
        }
    }

    /**
     * Returns null when there is nothing to save, so callers can skip waiting. Example:
     * originalName "Fridge" and newName "Fridge" log and return null, while "Pantry" starts the
     * rename.
     */
    fun saveChanges(): Deferred<Unit>? {
        Log.i("Save camera changes")

        val update = cameraUpdate
        val newName = update?.newName
        if (update == null || newName == null || update.isNameChanged().not()) {
            Log.i("Camera name was not changed")
            return null
        }

        // The progress indicator is shown before the async call starts. Each listed result clears
        // it again.
        viewState.update { it.copy(isProgressIndicatorShown = true) }

        return viewModelScope.async {
            when (changeCameraNameUseCase(update.cameraId, newName)) {
                ChangeCameraNameResult.CameraDoesNotExist,
                ChangeCameraNameResult.PersistenceError,
                is ChangeCameraNameResult.ApiError ->
                    viewState.update { it.copy(isProgressIndicatorShown = false) }
                ChangeCameraNameResult.Success ->
                    viewState.update {
                        // On success the shown name takes the validated value at once, rather than
                        // waiting for the details flow.
                        it.copy(cameraName = newName.value, isProgressIndicatorShown = false)
                    }
                else -> Unit
            }
        }
    }

    /**
     * Clears the banner from state right away and records the dismissal for that banner type.
     */
    fun onBannerDismissed(banner: BannerType) {
        viewState.updateNow {
            it.copy(hintBanner = null)
        }
        bannerPreferences.setBannerAsDismissed(banner)
    }

    /**
     * Navigation waits for any pending rename to finish. With nothing to save, the deferred is
     * null and navigation happens at once.
     */
    fun onBackPressed(goToStorageAfterSetup: Boolean) {
        viewModelScope.launch {
            saveChanges()?.await()

            withContext(Dispatchers.Main) {
                if (goToStorageAfterSetup) {
                    router.presentStorageScreen()
                } else {
                    router.goBack()
                }
            }
        }
    }

    /**
     * Also clears a pending runtime-permission request, since that request is raised from this
     * banner.
     */
    fun dismissCameraBatteryLowBanner() {
        viewState.updateNow { it.copy(showCameraBatteryLowBanner = false, requestNotificationsPermissions = false) }
        cameraBatteryLowBannerUseCase.dismiss()
    }

    /**
     * Reposition dismissal is stored per camera and is skipped if no camera id is bound yet.
     */
    fun dismissCameraRepositionBanner() {
        viewState.updateNow { it.copy(showCameraRepositionBanner = false) }
        cameraId?.let { cameraRepositionBannerUseCase.dismiss(it) }
    }

    /**
     * This acts only while showNotificationsSettings is set. Enabled app notifications complete
     * the opt-in. Otherwise the battery banner is re-evaluated and the settings prompt is cleared.
     */
    fun updateBatteryLowBannerState() {
        // The re-evaluation uses batteryLevelLow from the state read at entry, not from the state
        // being updated.
        viewState.value?.let { currentState ->
            if (!currentState.showNotificationsSettings) return
            if (notificationManager.areGeneralNotificationEnabled()) {
                enableNotificationPermissions()
            } else {
                viewState.updateNow {
                    val showCameraBatteryLowBanner = cameraBatteryLowBannerUseCase(
                        currentState.batteryLevelLow,
                    )
                    it.copy(
                        showCameraBatteryLowBanner = showCameraBatteryLowBanner,
                        showNotificationsSettings = false,
                    )
                }
            }
        }
    }

    /**
     * Trace: if the disclaimer is unseen, builds below API 33 enable directly and 33 or newer set
     * the runtime-permission request flag. If it was seen and app notifications are off, the
     * settings prompt is shown. If notifications are on but the HouseholdUpdate type is off, it is
     * enabled. If all are on, nothing happens.
     */
    fun allowNotificationsFromCameraBatteryLowBanner() {
        val isEnabled = notificationManager.areGeneralNotificationEnabled()
        val isDialogPreviouslySeen = notificationPreferences.isNotificationDisclaimerShown.get()
        val isChannelEnabled = notificationManager.areNotificationsEnabled(NotificationType.HouseholdUpdate)
        if (!isDialogPreviouslySeen) {
            if (HngryBuildConfig.buildSdkVersion < Build.VERSION_CODES.TIRAMISU) {
                enableNotificationPermissions()
            } else {
                viewState.updateNow { it.copy(requestNotificationsPermissions = true) }
            }
        } else if (!isEnabled) {
            viewState.updateNow { it.copy(showNotificationsSettings = true) }
        } else if (!isChannelEnabled) {
            enableNotificationPermissions()
        }
    }

    /**
     * Enables the channel first, so the enabled states read in the coroutine include it. The
     * profile update runs asynchronously, while the banner dismissal and state change happen at
     * once.
     */
    fun enableNotificationPermissions() {
        notificationManager.setNotificationChannelEnabledState(NotificationChannel.HouseholdUpdates, true)
        viewModelScope.launch {
            // Keeps only enabled entries and drops ids that getChannelById cannot map.
            val enabledChannels = notificationManager.getInternalEnabledStates().filter { it.value }
                .mapNotNull { NotificationChannel.getChannelById(it.key) }
            updateUserProfileUseCase(enabledChannels)
        }
        cameraBatteryLowBannerUseCase.dismiss()
        viewState.updateNow {
            it.copy(
                showCameraBatteryLowBanner = false,
                showNotificationsSettings = false,
                showNotificationsPermissionsActivatedToast = true,
                requestNotificationsPermissions = false,
            )
        }
    }

    /**
     * Ignored until bindUI has set a camera id.
     */
    fun onSendCameraLogs() {
        cameraId?.let { cameraId -> router.presentCameraDownloadLogsScreen(cameraId) }
    }

    /**
     * Defaults describe an unbound screen: empty name, battery level 0, discharging, name not
     * editable until connectivity reports true, and every banner and prompt flag off.
     */
    data class CameraDetailsViewState(
        val cameraName: String = "",
        val image: CameraImage? = null,
        val isCameraNameEditable: Boolean = false,
        val isProgressIndicatorShown: Boolean = false,
        val notice: CameraChangeNotice? = null,
        val batteryLevel: Int = 0,
        val chargingState: CameraChargingState = CameraChargingState.DISCHARGING,
        val hintBanner: BannerType? = null,
        val localCropUri: String? = null,
        val ssid: String? = null,
        val isDownloadLogErrorShown: Boolean = false,
        val logsToSend: List<String>? = null,
        val isCameraUpdating: Boolean = false,
        val firmwareUpdatedDate: OffsetDateTime? = null,
        val firmwareCurrentVersion: String? = null,
        val firmwareAvailableVersion: String? = null,
        val lastSuccessfulImageUrl: String? = null,
        val showCameraBatteryLowBanner: Boolean = false,
        val batteryLevelLow: Boolean = false,
        val showNotificationsSettings: Boolean = false,
        val requestNotificationsPermissions: Boolean = false,
        val showNotificationsPermissionsActivatedToast: Boolean = false,
        val showCameraRepositionBanner: Boolean = false,
    )

    /**
     * Tracks a rename against the name first observed for the camera.
     */
    @VisibleForTesting
    internal data class CameraDetailsUpdate(
        val cameraId: CameraId,
        val originalName: String
    ) {
        var newName: ValidatedCameraName? = null

        /**
         * A null newName counts as changed, so saveChanges checks for null separately. Example:
         * original "Fridge", new "Fridge" gives false, and new "Pantry" gives true.
         */
        fun isNameChanged(): Boolean = newName?.value != originalName
    }
}
