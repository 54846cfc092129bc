/*
 * A background worker uploads stored network errors and then schedules its next run for a random
 * time during the night of the next day. doWork injects the repository and scheduler, calls
 * sendErrors, and always reschedules, whatever the upload outcome. sendErrors reads the
 * last-upload timestamp from preferences, loads all stored errors, pushes up to 100 of them, and
 * on success replaces the stored list with the unsent remainder. The timestamp is written only
 * when nothing is pending or a push succeeds, so a failed push leaves everything for a later run.
 */
package com.briratia.hau.food.feature.network.repository.remote

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.briratia.hau.food.core.endpoint.Result as EndpointResult
import com.briratia.hau.food.core.extensions.randomTimeDuringNightOfNextDay
import com.briratia.hau.food.core.extensions.daysBetween
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.core.network.repository.NetworkErrorRepository
import com.briratia.hau.food.core.work.WorkScheduler
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.OffsetDateTime
import java.util.Calendar
import kotlin.math.min

class SendNetworkErrorsWorker(
    private val context: Context,
    workerParameters: WorkerParameters
) :
    CoroutineWorker(context, workerParameters),
    KoinComponent {

    private val networkErrorPreferences: NetworkErrorPreferences by inject()
    private val networkErrorWebService: NetworkErrorWebService by inject()

    companion object {
        fun reschedule(workScheduler: WorkScheduler) {
            val calendar = Calendar.getInstance()
            workScheduler.scheduleSpecific(SendNetworkErrorsWorker::class.java, calendar.randomTimeDuringNightOfNextDay(), "send_errors")
        }
    }

    private val lastExecutionTime: OffsetDateTime
        get() = networkErrorPreferences.lastNetworkErrorUpload.get()

    /**
     * With no recorded upload this returns true; otherwise daysBetween from the last upload to now
     * must be at least 1, so a result of 0 skips the run.
     */
    private fun hasEnoughTimePassedSinceLastRun(): Boolean {
        if (networkErrorPreferences.lastNetworkErrorUpload.exists()) {
            val daysBetween = daysBetween(lastExecutionTime, OffsetDateTime.now())
            if (daysBetween <= 0) {
                return false
            }
        }
        return true
    }

    private suspend fun sendErrors(repository: NetworkErrorRepository) {
        Log.d("Sending errors")
        if (!hasEnoughTimePassedSinceLastRun()) {
            Log.d("Recent network error upload. Cancelling")
            return
        }

        // Despite its name, this list holds every stored error, not ten.
        val tenErrors = repository.getAllSortedByDate()

        if (tenErrors.isEmpty()) {
            setLastExecutionTime()
            Log.d("No errors to send. Cancelling")
            return
        }

        // Upload at most 100 errors per run
        val safeBatchSize = min(tenErrors.size, 100)
        // For example, 250 stored errors give a batch of the first 100, and 150 are re-added after
        // a successful push.
        val batchedErrors = tenErrors.subList(0, safeBatchSize)

        Log.i("Sending ${batchedErrors.size} errors from ${tenErrors.size}")

        when (val result = networkErrorWebService.pushLogs(batchedErrors)) {
            is EndpointResult.Success -> {
                Log.i("Successfully sent ${batchedErrors.size} network errors")
                setLastExecutionTime()
                // Clearing must come before re-adding, or the re-added errors would be wiped as
                // well.
                repository.clear()
                // Errors beyond the batch were not sent, so they are stored again for a later run.
                tenErrors.drop(safeBatchSize).forEach { repository.add(it) }
            }
            is EndpointResult.Error -> Log.e("Error sending error logs: ${result.exception}")
        }
    }

    private fun setLastExecutionTime() {
        networkErrorPreferences.lastNetworkErrorUpload.put(OffsetDateTime.now())
    }


    override suspend fun doWork(): ListenableWorker.Result {
        Log.d("doWork")
        val networkErrorRepository: NetworkErrorRepository by inject()
        val workScheduler: WorkScheduler by inject()

        sendErrors(networkErrorRepository)

        reschedule(workScheduler)

        // Success is returned even when the push failed, so the next attempt comes from the
        // reschedule above.
        return ListenableWorker.Result.success()
    }
}
