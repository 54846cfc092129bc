/*
 * Backs the notification settings screen with a Compose state map from channel id to system and
 * in-app enabled flags. updateSettingStates has to run first to fill the map, because the setters
 * only change entries that already exist. saveSettings reads the in-app flags, logs the enabled
 * channels to analytics and passes that list to the profile use case on viewModelScope.
 */
package com.briratia.hau.food.feature.notification.business

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.feature.gettoknow.usecase.UpdateUserProfileUseCase
import com.briratia.hau.food.feature.notification.NotificationChannel
import com.briratia.hau.food.feature.notification.business.NotificationManager.Companion.KEY_ALL_NOTIFICATIONS
import com.briratia.hau.food.feature.notification.business.analytics.NotificationSettingsAnalytics
import kotlinx.coroutines.launch

class NotificationSettingsViewModel(
    private val notificationManager: NotificationManager,
    private val updateUserProfileUseCase: UpdateUserProfileUseCase,
    private val analytics: Analytics,
) : ViewModel() {
    data class ChannelEnabledState(
        val systemEnabled: Boolean,
        val internalEnabled: Boolean,
    )

    /**
     * Holds either one entry per channel or a single all_notifications entry when nothing is
     * enabled at system level.
     */
    private val viewState: SnapshotStateMap<String, ChannelEnabledState> = mutableStateMapOf()

    fun bindUi(): SnapshotStateMap<String, ChannelEnabledState> = viewState

    fun saveSettings() {
        // The all_notifications key has no NotificationChannel, so getChannelById drops it; with
        // only that entry present, the saved list is empty.
        val toBeEnabledChannels = viewState.filterValues { it.internalEnabled }.toMap()
        val enabledChannelList = buildList {
            toBeEnabledChannels.forEach { (channelId, _) ->
                NotificationChannel.getChannelById(channelId)?.let(::add)
            }
        }

        analytics.logEvent(NotificationSettingsAnalytics.EditNotificationSettings(enabledChannelList))

        viewModelScope.launch {
            updateUserProfileUseCase(enabledChannelList)
        }
    }

    fun setAllEnabled() {
        // Only internalEnabled changes; the system flags keep the values last read.
        viewState.entries.forEach { (key, oldValue) ->
            viewState[key]?.let {
                viewState[key] = oldValue.copy(internalEnabled = true)
            }
        }
    }

    fun setInternalState(channel: String, isEnabled: Boolean) {
        val entry = viewState[channel]
        if (entry != null) {
            viewState[channel] = entry.copy(internalEnabled = isEnabled)
        }
    }

    fun updateSettingStates() {
        viewState.clear()
        val systemStateMap = notificationManager.getSystemEnabledStates()
        when {
            // If every system flag is false, or only the all_notifications entry came back, the
            // screen gets that single entry instead of per-channel rows.
            !systemStateMap.values.any { it } -> viewState[KEY_ALL_NOTIFICATIONS] = ChannelEnabledState(false, false)

            else -> {
                val internalStateMap = notificationManager.getInternalEnabledStates()
                NotificationChannel.values().forEach {
                    // A channel missing from either map defaults to true for that flag.
                    viewState[it.id] = ChannelEnabledState(
                        systemStateMap[it.id] ?: true,
                        internalStateMap[it.id] ?: true,
                    )
                }
            }
        }
    }
}
