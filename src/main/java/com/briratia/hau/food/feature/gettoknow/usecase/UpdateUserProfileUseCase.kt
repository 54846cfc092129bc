/*
 * Applies a new set of enabled notification channels. It switches the channels in
 * NotificationManager, rewrites the stored get-to-know selections so their notification part
 * matches, and then sends every channel's on/off state to the web service. On success only
 * updateLastSyncedHash is called; shopping-list settings are neither read nor pushed here.
 */
package com.briratia.hau.food.feature.gettoknow.usecase

import com.briratia.hau.food.core.endpoint.Result
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.gettoknow.model.GetToKnowSelection
import com.briratia.hau.food.feature.gettoknow.preferences.GetToKnowPreferences
import com.briratia.hau.food.feature.login.repository.remote.UserMainWebService
import com.briratia.hau.food.feature.notification.NotificationChannel
import com.briratia.hau.food.feature.notification.business.NotificationManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateUserProfileUseCase(
    private val webService: UserMainWebService,
    private val notificationManager: NotificationManager,
    private val getToKnowPreferences: GetToKnowPreferences,
) {
    suspend operator fun invoke(enabledChannels: List<NotificationChannel>) {
        withContext(Dispatchers.IO) {
            notificationManager.setNotificationChannelsEnabled(enabledChannels)

            // Update getToKnowPreferences
            val existingGetToKnowSelections = getToKnowPreferences.getGetToKnowSelections()
                .map { GetToKnowSelection.valueOf(it) }
                .toSet()

            val oldNotificationSelections = NotificationChannel.values()
                .map { it.mapToGetToKnowSelection() }
                .toSet()

            // Removes the selection for every channel, enabled or not, and then adds back the
            // selections for enabledChannels, so answers unrelated to notifications survive; for
            // example, stored {X, channel A's selection} with enabledChannels [B] becomes {X,
            // channel B's selection}.
            val updatedGetToKnowSelections = existingGetToKnowSelections.minus(oldNotificationSelections)
                .plus(enabledChannels.map { it.mapToGetToKnowSelection() }
            )

            getToKnowPreferences.setGetToKnowSelections(updatedGetToKnowSelections.map { it.toString() }.toSet())

            // Push updated user profile
            val map = NotificationChannel.values()
                .associate { it.mapToGetToKnowSelection().toString() to enabledChannels.contains(it) }
            val result = webService.updateUserProfile(map)
            if (result is Result.Error) {
                Log.e("Unable to update user profile with notification settings.")
            } else if (result is Result.Success) {
                Log.i("Successfully updated user profile with notification settings.")
                getToKnowPreferences.updateLastSyncedHash()
            }
        }
    }
}
