/*
 * A background job that shares the profile and then schedules itself again. Each run calls
 * UserRepository.shareProfile, then books a new ShareProfileWorker named share_profile at a random
 * night time on the next day, forming a daily chain.
 */
package com.briratia.hau.food.feature.users.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.briratia.hau.food.core.extensions.randomTimeDuringNightOfNextDay
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.core.work.WorkScheduler
import com.briratia.hau.food.feature.users.repository.UserRepository
import java.util.Calendar
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ShareProfileWorker(
    context: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters), KoinComponent {

    override suspend fun doWork(): Result {
        Log.d("doWork()")
        // Dependencies come lazily from Koin, because WorkManager builds the worker with only
        // context and parameters.
        val userRepository: UserRepository by inject()
        val workScheduler: WorkScheduler by inject()

        // The result is not inspected, but if this call throws, the rescheduling below never runs.
        userRepository.shareProfile()

        // reschedule for next day with new random time
        val calendar = Calendar.getInstance()
        // The next run time is derived from the current time held in calendar.
        workScheduler.scheduleSpecific(
            ShareProfileWorker::class.java,
            calendar.randomTimeDuringNightOfNextDay(),
            "share_profile"
        )

        return Result.success()
    }

    companion object
}
