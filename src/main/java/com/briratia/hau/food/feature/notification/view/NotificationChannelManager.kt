/*
 * Registers the app's notification channels with the system on Android O and later. It reads ids,
 * names and descriptions from three string arrays that line up by index, and gives the household
 * updates channel high importance. After each channel is created, it checks the system's channels.
 * If any of them has an id listed in the old-ids array, every listed old id is deleted.
 */
package com.briratia.hau.food.feature.notification.view

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.briratia.hau.food.core.extensions.getStringArray
import com.briratia.hau.hngry.R

class NotificationChannelManager(private val context: Context) {

    fun createNotificationChannels() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Get all data for channels
            val channelIds = context.getStringArray(R.array.notification_channel_ids)
            val channelNames = context.getStringArray(R.array.notification_channel_names)
            val channelDescriptions = context.getStringArray(R.array.notification_channel_descriptions)
            // Define high importance channels
            val highImportanceChannelIds = listOf(context.getString(R.string.channel_id_household_updates))

            // Create channels
            channelNames.forEachIndexed { index, channelName ->
                val channelId = channelIds[index]
                // The arrays are matched by index, so the id and description arrays must be at
                // least as long as the name array, or indexing throws.
                val channelDescription = channelDescriptions[index]
                val importance = if (highImportanceChannelIds.contains(channelId)) {
                    NotificationManager.IMPORTANCE_HIGH // Display top of notification panel
                } else {
                    NotificationManager.IMPORTANCE_DEFAULT // Display below HIGH importance entries
                }

                // Create the NotificationChannel object
                val channel = NotificationChannel(channelId, channelName, importance).apply {
                    description = channelDescription
                }
                // Register the channel with the system
                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Creating a channel whose id already exists does not add a second channel, so
                // this method may run more than once.
                notificationManager.createNotificationChannel(channel)

                // Delete old Channels
                val oldChannelIds = context.getStringArray(R.array.old_notification_channel_ids)
                val systemChannels = notificationManager.notificationChannels
                val hasOldChannels = systemChannels.any { it.id in oldChannelIds }
                // This check runs again for each created channel. Once the old ids are deleted,
                // later passes find none of them and skip this step. When any old id is present,
                // the delete call is made for every old id, including ones the system lacks.
                if (hasOldChannels) {
                    oldChannelIds.forEach { oldChannelId ->
                        notificationManager.deleteNotificationChannel(oldChannelId)
                    }
                }
            }
        }
    }
}
