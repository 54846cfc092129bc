/*
 * Checks that app start creates exactly the channels of the NotificationChannel enum with their
 * importance levels. It also checks that creating the channels again deletes a channel whose id
 * the enum does not have.
 */
package com.briratia.hau.food.feature.notification

import android.app.NotificationManager
import com.briratia.hau.food.feature.notification.view.NotificationChannelManager
import com.briratia.hau.food.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class NotificationChannelsTest : AppTest() {

    private val manager get() = context.getSystemService(NotificationManager::class.java)

    @Test
    fun startCreatesTheChannelsAndDropsOldOnes() {
        launch()
        val channels = manager.notificationChannels.associateBy { it.id }
        assertEquals(NotificationChannel.entries.map { it.id }.toSet(), channels.keys)
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channels.getValue("household_updates").importance)
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, channels.getValue("news_info").importance)

        // A channel whose id is not among the enum's ids must be deleted by
        // createNotificationChannels, even when it was created after start.
        manager.createNotificationChannel(android.app.NotificationChannel("default_channel", "old", NotificationManager.IMPORTANCE_LOW))
        NotificationChannelManager(context).createNotificationChannels()
        assertNull(manager.getNotificationChannel("default_channel"))
    }
}
