/*
 * Drives a notification opt-in card, recording its display in cameraLowBatteryCardShown.
 * allowNotifications reads the notification settings and either asks the view, through flags in
 * the LiveData state, to request the runtime permission or open system settings, or enables
 * household updates right away. After the user comes back from settings, updateBatteryLowCardState
 * checks again. enableNotificationPermissions turns the channel on, sends the enabled channels to
 * the user profile in the background and raises the toast flag.
 */
package com.briratia.hau.food.feature.shoppinglist.business

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briratia.hau.food.application.core.extensions.updateNow
import com.briratia.hau.food.application.core.utils.HngryBuildConfig
import com.briratia.hau.food.feature.camera.preferences.CameraPreferences
import com.briratia.hau.food.feature.gettoknow.usecase.UpdateUserProfileUseCase
import com.briratia.hau.food.feature.notification.NotificationChannel
import com.briratia.hau.food.feature.notification.business.NotificationManager
import com.briratia.hau.food.feature.notification.business.NotificationType
import com.briratia.hau.food.feature.notification.preferences.NotificationPreferences
import kotlinx.coroutines.launch

class CameraBatteryCardViewModel(
    private val cameraPreferences: CameraPreferences,
    private val notificationPreferences: NotificationPreferences,
    private val notificationManager: NotificationManager,
    private val updateUserProfileUseCase: UpdateUserProfileUseCase
) : ViewModel() {

    private val viewState = MutableLiveData(CameraBatteryCardViewState(showAppNotificationsSetting = false, requestNotificationsPermissions = false, showNotificationsPermissionsActivatedToast = false))

    fun bindUi(): LiveData<CameraBatteryCardViewState> {
        return viewState
    }

    fun didSeeCard() {
        cameraPreferences.cameraLowBatteryCardShown = true
    }

    fun updateBatteryLowCardState() {
        // Only acts while the settings prompt requested below is showing; otherwise the call
        // changes nothing.
        if (viewState.value?.showAppNotificationsSetting != true) return
        if (notificationManager.areGeneralNotificationEnabled()) {
            enableNotificationPermissions()
        } else {
            // Notifications are still off for the whole app, so the prompt is withdrawn without
            // enabling anything.
            viewState.updateNow { it.copy(showAppNotificationsSetting = false) }
        }
    }

    fun allowNotifications() {
        val appNotificationsDisabled = !notificationManager.areGeneralNotificationEnabled()
        val disclaimerDismissed = notificationPreferences.isNotificationDisclaimerShown.get()
        val householdUpdateDisabled = !notificationManager.areNotificationsEnabled(NotificationType.HouseholdUpdate)

        if (!disclaimerDismissed) {
            // If the disclaimer hasn't been shown yet, we need to do the two step, either enable app notifications or, for Android >= 13 request permissions
            if (HngryBuildConfig.buildSdkVersion < Build.VERSION_CODES.TIRAMISU) {
                enableNotificationPermissions()
            } else {
                viewState.updateNow {
                    it.copy(requestNotificationsPermissions = true)
                }
            }
        } else if (appNotificationsDisabled) {
            // The disclaimer is dismissed but app notifications are off, so the view is sent to
            // system settings; the channel is enabled later by updateBatteryLowCardState.
            viewState.updateNow {
                it.copy(showAppNotificationsSetting = true)
            }
        } else if (householdUpdateDisabled) {
            // Only household updates are off here; if every check passes, allowNotifications does
            // nothing.
            enableNotificationPermissions()
        }
    }

    fun enableNotificationPermissions() {
        notificationManager.setNotificationChannelEnabledState(NotificationChannel.HouseholdUpdates, true)
        // The profile update runs in viewModelScope, so the state change below does not wait for
        // it, and it is cancelled if the view model is cleared.
        viewModelScope.launch {
            // Only the enabled channels; ids with no matching NotificationChannel are dropped by mapNotNull.
            val updatedChannel = notificationManager.getInternalEnabledStates().filter { it.value }.mapNotNull { entry -> NotificationChannel.getChannelById(entry.key) }
            updateUserProfileUseCase(updatedChannel)
        }
        // Both request flags are cleared so the view does not repeat the settings prompt or
        // permission request.
        viewState.updateNow {
            it.copy(
                showAppNotificationsSetting = false,
                requestNotificationsPermissions = false,
                showNotificationsPermissionsActivatedToast = true
            )
        }
    }
}
