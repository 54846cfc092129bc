/*
 * Checks two steps of a household notification. First, a change scheduled through
 * NotificationHandler becomes WorkManager work tagged with its type and list id. Second, running
 * that work with ShowNotificationWorker posts the notification. WorkManager does not start the
 * work here, so run rebuilds the worker's parameters from the stored work spec and calls doWork
 * directly. posted reads Robolectric's shadow of the notification manager. Each test grants the
 * notification permission, launches the app and turns the household channel on before scheduling
 * anything.
 */
package com.briratia.hau.food.feature.notification

import android.Manifest
import android.app.Application
import androidx.core.app.NotificationCompat
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.briratia.hau.food.feature.notification.business.NotificationHandler
import com.briratia.hau.food.feature.notification.business.NotificationManager
import com.briratia.hau.food.feature.notification.business.ScheduledNotification
import com.briratia.hau.food.feature.notification.business.ShoppingListUiNotification
import com.briratia.hau.food.feature.notification.view.ShowNotificationWorker
import com.briratia.hau.food.testing.AppTest
import com.briratia.hau.hngry.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import java.util.UUID
import java.util.concurrent.Executors

/** Household changes that the list sync reports are handed to NotificationHandler, which posts them through the worker. */
class HouseholdNotificationTest : AppTest() {

    /**
     * All notifications posted so far in the test, so its size grows as more are posted.
     */
    private val posted get() = shadowOf(context.getSystemService(android.app.NotificationManager::class.java)).allNotifications
    private val handler get() = GlobalContext.get().get<NotificationHandler>()

    /**
     * Work is tagged with the type and the list id joined by a space, and only ENQUEUED work is
     * returned; run calls doWork directly and leaves the stored state unchanged, so first is still
     * found after it has run.
     */
    private fun work(type: HouseholdNotificationType, list: UUID) =
        WorkManager.getInstance(context).getWorkInfosByTag("$type $list").get().filter { it.state == WorkInfo.State.ENQUEUED }

    /** Runs the enqueued work of [info] as WorkManager does (WorkManager's own scheduler does not start work under Robolectric). */
    private fun run(info: WorkInfo) {
        // One executor serves the database read, the worker's background executor and its task
        // executor, so all of the worker's own scheduling stays on one thread.
        val executor = Executors.newSingleThreadExecutor()
        // The work spec is read on the executor rather than on the test thread; its input Data is
        // what the worker receives.
        val input: Data = executor.submit<Data> { WorkManagerImpl.getInstance(context).workDatabase.workSpecDao().getWorkSpec(info.id.toString())!!.input }.get()
        // The numbers are the run attempt count and the generation; the progress and foreground
        // updaters throw, so a worker that used either would fail the test.
        val params = WorkerParameters(info.id, input, info.tags, WorkerParameters.RuntimeExtras(), 1, 0, executor,
            WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> throw UnsupportedOperationException() },
            ForegroundUpdater { _, _, _ -> throw UnsupportedOperationException() })
        // doWork suspends, so runBlocking waits for it to finish before the assertions read the
        // posted notifications.
        runBlocking { ShowNotificationWorker(context, params).doWork() }
    }

    @Test
    fun changeIsPostedOnItsChannelAndRepeatsAreSilenced() {
        shadowOf(context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        launch()
        // the user has household updates turned on (notification settings)
        GlobalContext.get().get<NotificationManager>().setNotificationChannelEnabledState(NotificationChannel.HouseholdUpdates, true)
        val list = UUID.randomUUID()
        handler.schedule(ScheduledNotification.ImmediateShoppingListNotification(
            ShoppingListUiNotification(HouseholdNotificationType.NAME_CHANGE, list, oldShoppingListName = "Old")))
        // An immediate notification is enqueued with no initial delay, as exactly one piece of
        // work for its type and list.
        val rename = work(HouseholdNotificationType.NAME_CHANGE, list).single()
        assertEquals(0L, rename.initialDelayMillis)
        run(rename)
        val n = posted.single()
        assertEquals("household_updates", n.channelId)
        assertEquals(context.getString(R.string.notification_list_name_change_title), n.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString())
        // The expected message is formatted with the old name and an empty second argument.
        assertEquals(context.getString(R.string.notification_list_name_change_message, "Old", ""), n.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())

        // A product added: debounced by the configured delay (60 s), shown once, then silent for the silence time.
        val add = ScheduledNotification.DelayedShoppingListNotification(ShoppingListUiNotification(HouseholdNotificationType.PRODUCT_ADD, list))
        handler.schedule(add)
        val first = work(HouseholdNotificationType.PRODUCT_ADD, list).single()
        assertEquals(60_000L, first.initialDelayMillis)
        run(first)
        assertEquals(2, posted.size)
        handler.schedule(add)
        assertEquals(listOf(first.id), work(HouseholdNotificationType.PRODUCT_ADD, list).map { it.id }) // nothing new scheduled
    }

    @Test
    fun eachListsNotificationOpensItsOwnList() {
        shadowOf(context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        launch()
        GlobalContext.get().get<NotificationManager>().setNotificationChannelEnabledState(NotificationChannel.HouseholdUpdates, true)
        // Two fresh lists, so each has its own work and its own notification.
        val (a, b) = UUID.randomUUID() to UUID.randomUUID()
        for (list in listOf(a, b)) {
            handler.schedule(ScheduledNotification.ImmediateShoppingListNotification(
                ShoppingListUiNotification(HouseholdNotificationType.NAME_CHANGE, list, oldShoppingListName = "Old")))
            run(work(HouseholdNotificationType.NAME_CHANGE, list).single())
        }
        // The user taps the older notification, the one for list A.
        shadowOf(context.getSystemService(android.app.NotificationManager::class.java))
            .getNotification(a.toString(), HouseholdNotificationType.NAME_CHANGE.ordinal).contentIntent.send()
        // Notifications are posted with the list id as tag and the type's ordinal as id, so list
        // A's notification is still found after B's. Its intent must carry A's id, not B's.
        assertEquals(a.toString(), shadowOf(context as Application).nextStartedActivity.getStringExtra("shopping_list_id"))
    }
}
