/*
 * Schedules one-time WorkManager jobs, either after a relative delay or at a clock time, and
 * cancels them by tag or all at once. Both scheduling methods cancel all work carrying the given
 * tag before enqueueing the new request under that same tag. Calling them again with one tag
 * therefore replaces the pending job instead of adding a second one.
 */
package com.briratia.hau.food.core.work

import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.briratia.hau.food.core.log.Log
import java.util.Calendar
import java.util.concurrent.TimeUnit

class WorkScheduler(private val context: Context) {

    private companion object {
        /**
         * Twenty-four hours, added to a due time that has already passed.
         */
        @Deprecated("WIP")
        private val nextDay = TimeUnit.DAYS.toHours(1).toInt()
    }

    fun scheduleDelayed(
        workerClass: Class<out ListenableWorker>,
        delay: Long,
        timeUnit: TimeUnit,
        tag: String,
        data: Data
    ) {
        Log.d("scheduleDelayed $tag to $delay $timeUnit")
        cancelAllWorkByTag(tag)
        val workRequest = OneTimeWorkRequest.Builder(workerClass)
            .setInputData(data)
            .setInitialDelay(delay, timeUnit)
            .addTag(tag)
            .build()
        WorkManager.getInstance(context).enqueue(workRequest)
    }

    fun scheduleSpecific(
        workerClass: Class<out ListenableWorker>,
        dueDate: Calendar,
        tag: String
    ) {
        val currentTime = Calendar.getInstance()
        // Example: now is 09:00 and due is 08:00 today, so due becomes 08:00 tomorrow and the
        // delay is 23 hours; the caller's Calendar is changed in place.
        if (dueDate.before(currentTime)) {
            // due time already passed, move it to the next day
            dueDate.add(Calendar.HOUR_OF_DAY, nextDay)
        }
        Log.d("scheduleSpecific $tag to $dueDate")
        // The delay is taken from the same currentTime used in the check above, so it does not
        // drift between the comparison and the subtraction.
        val delay = dueDate.timeInMillis - currentTime.timeInMillis
        cancelAllWorkByTag(tag)
        val workRequest = OneTimeWorkRequest.Builder(workerClass)
            .setInitialDelay(delay, TimeUnit.MILLISECONDS)
            .addTag(tag)
            .build()

        WorkManager.getInstance(context).enqueue(workRequest)
    }

    fun cancelAllWorkByTag(tag: String) {
        Log.d("cancelAllWorkByTag $tag")
        WorkManager.getInstance(context).cancelAllWorkByTag(tag)
    }

    fun cancelAllWork() {
        Log.d("cancelAllWork")
        WorkManager.getInstance(context).cancelAllWork()
    }
}
