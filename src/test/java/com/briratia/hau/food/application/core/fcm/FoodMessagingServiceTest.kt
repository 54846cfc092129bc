package com.briratia.hau.food.application.core.fcm

import androidx.core.os.bundleOf
import com.briratia.hau.food.application.ApplicationPreferences
import com.briratia.hau.food.feature.login.repository.LoginRepository
import com.briratia.hau.food.testing.AppTest
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import kotlin.concurrent.thread

class FoodMessagingServiceTest : AppTest() {

    /** FCM calls the service on its own worker thread, never on the main thread. */
    private fun onFcmThread(call: () -> Unit) {
        val worker = thread { call() }
        await { !worker.isAlive }
    }

    @Test
    fun newTokenIsRegisteredAndReviewResetMessageStartsTheCountingOver() {
        signIn()
        online()
        val service = Robolectric.buildService(FoodMessagingService::class.java).create().get()
        onFcmThread { service.onNewToken("token-2") }
        assertTrue(server.pushTokens(GlobalContext.get().get<LoginRepository>().userId.toString()).contains("token-2"))

        val preferences = GlobalContext.get().get<ApplicationPreferences>()
        preferences.alreadyReviewed.put(true)
        onFcmThread { service.onMessageReceived(RemoteMessage(bundleOf("review" to "reset"))) }
        assertFalse(preferences.alreadyReviewed.get())
    }
}
