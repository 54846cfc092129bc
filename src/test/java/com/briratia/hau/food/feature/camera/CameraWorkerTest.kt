/*
 * Runs the nightly camera preload work by hand. After sign-in, adding a camera and refreshing
 * household data, the test finds the enqueued preload_camera work. It starts that work directly
 * through WorkManager's processor rather than waiting for its delay. It then expects a fresh
 * camera list fetch, a download of the camera's photo, and a newly enqueued work item for the next
 * night.
 */
package com.briratia.hau.food.feature.camera

import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkGenerationalId
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListRepositoryInterface
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.concurrent.thread

class CameraWorkerTest : CameraAppTest() {

    /**
     * Blocks on the future for all work tagged preload_camera, in any state.
     */
    private fun preloadWork() = WorkManager.getInstance(context).getWorkInfosByTag("preload_camera").get()

    @Test
    fun nightlyWorkDownloadsTheCamerasPreloadsTheirPhotosAndSchedulesTheNextNight() {
        val (_, listId) = startSignedIn()
        val cameraId = addCamera(listId)
        // The household data is refreshed (the list learns it has a camera); this needs the main looper running.
        val refresh = thread { runBlocking { koin<ShoppingListRepositoryInterface>().refresh() } }
        await { !refresh.isAlive }
        // Logging in scheduled the work for the coming night.
        val scheduled = preloadWork().single { it.state == WorkInfo.State.ENQUEUED }
        // The scheduled run must lie more than a minute ahead, which shows it was not set to run
        // at once.
        assertTrue(scheduled.nextScheduleTimeMillis - System.currentTimeMillis() > 60_000)

        // Once its delay is met, WorkManager's scheduler hands the work to its processor (which builds the worker).
        val camerasBefore = server.requestLog().count { it.startsWith("GET /api/v1/camera ") }
        val workManager = WorkManagerImpl.getInstance(context)
        workManager.workTaskExecutor.executeOnTaskThread {
            // Generation 0 addresses the work as first enqueued. The call runs on WorkManager's
            // task thread, as the scheduler's own calls do.
            workManager.processor.startWork(StartStopToken(WorkGenerationalId(scheduled.id.toString(), 0)))
        }

        await(30_000) { server.requestLog().any { it.matches(Regex("GET /api/v1/images/download/${cameraId.stringValue}/1 200")) } }
        assertTrue(server.requestLog().count { it.startsWith("GET /api/v1/camera ") } > camerasBefore)
        // A different id in ENQUEUED state is the next night's work that the finished run
        // scheduled.
        await { preloadWork().any { it.id != scheduled.id && it.state == WorkInfo.State.ENQUEUED } }
    }
}
