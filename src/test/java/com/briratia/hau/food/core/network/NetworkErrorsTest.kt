package com.briratia.hau.food.core.network

import android.view.View
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkGenerationalId
import com.briratia.hau.food.core.network.repository.ErrorType
import com.briratia.hau.food.core.network.repository.NetworkError
import com.briratia.hau.food.core.network.repository.NetworkErrorRepository
import com.briratia.hau.food.testing.AppTest
import com.briratia.hau.hngry.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

class NetworkErrorsTest : AppTest() {

    private fun stored() = runBlocking { GlobalContext.get().get<NetworkErrorRepository>().getAllSortedByDate() }
    private fun uploadWork() = WorkManager.getInstance(context).getWorkInfosByTag("send_errors").get()

    /** Starts the scheduled upload [work] as WorkManager does once its delay is met. */
    private fun startUpload(work: WorkInfo) {
        val workManager = WorkManagerImpl.getInstance(context)
        workManager.workTaskExecutor.executeOnTaskThread {
            workManager.processor.startWork(StartStopToken(WorkGenerationalId(work.id.toString(), 0)))
        }
    }

    /** WorkManager's database lives for the whole test JVM: the work scheduled here goes with this test. */
    @After
    fun dropScheduledWork() {
        WorkManager.getInstance(context).run { cancelAllWork().result.get(); pruneWork().result.get() }
    }

    @Test
    fun aFailedRequestIsStoredAndTheNightlyUploadSendsItToTheServer() {
        online()
        val activity = signIn("errors@example.test")
        getToKnowSeen()
        activity.createList("Home")
        activity.openList()

        // The server can't be reached: the upload of the added item fails and the failure is stored.
        server.setReachable(false)
        try {
            activity.typeAndAdd("Milk")
            await { server.requestLog().any { it.endsWith(" unreachable") } }
            await { stored().isNotEmpty() }
        } finally {
            server.setReachable(true)
        }
        val failed = stored()
        assertTrue(failed.any { it.errorType == ErrorType.TIMEOUT && it.suffix.isNotEmpty() })

        // Logging in scheduled the upload for the coming night; once its delay is met, WorkManager runs it.
        val scheduled = uploadWork().single { it.state == WorkInfo.State.ENQUEUED }
        startUpload(scheduled)
        await(30_000) { server.networkErrors().map { it["suffix"] to it["errorType"] }.containsAll(failed.map { it.suffix to it.errorType.value }) }
        await { stored().none { error -> failed.any { it.suffix == error.suffix } } }
        // The next night's upload is scheduled.
        await { uploadWork().any { it.id != scheduled.id && it.state == WorkInfo.State.ENQUEUED } }
    }

    @Test
    fun errorsBeyondTheHundredThatAnUploadSendsAreKeptForTheNextOne() {
        online()
        signIn("many-errors@example.test")
        val repository = GlobalContext.get().get<NetworkErrorRepository>()
        runBlocking { (1..101).forEach { repository.add(NetworkError(suffix = "/many/$it", timestamp = it.toDouble())) } }

        val scheduled = uploadWork().single { it.state == WorkInfo.State.ENQUEUED }
        startUpload(scheduled)
        // The run has ended once it has scheduled the next night's upload.
        await(30_000) { uploadWork().any { it.id != scheduled.id && it.state == WorkInfo.State.ENQUEUED } }
        // The oldest 100 were sent; the newest one waits for the next upload.
        assertEquals((1..100).map { "/many/$it" }, server.networkErrors().map { it["suffix"] }.filter { "$it".startsWith("/many/") })
        assertEquals(listOf("/many/101"), stored().map { it.suffix }.filter { it.startsWith("/many/") })
    }
}
