/*
 * Refreshes cameras for every shopping list that has one, preloads their images and books the next
 * run. Dependencies are pulled from Koin inside doWork. The lists are filtered, their ids are
 * downloaded in one call, and images are preloaded only on a Success result. The worker then
 * schedules itself for a random time during the night of the next day.
 */
package com.briratia.hau.food.feature.camera.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.briratia.hau.food.core.extensions.randomTimeDuringNightOfNextDay
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.core.work.WorkScheduler
import com.briratia.hau.food.feature.camera.usecase.DownloadMultipleShoppingListCamerasUseCase
import com.briratia.hau.food.feature.camera.usecase.PreloadCameraImagesUseCase
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListRepositoryInterface
import java.util.Calendar
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CameraWorker(context: Context, workerParameters: WorkerParameters) :
    CoroutineWorker(context, workerParameters), KoinComponent {

    companion object {}

    override suspend fun doWork(): Result {
        Log.d("doWork()")

        val shoppingListRepository by inject<ShoppingListRepositoryInterface>()
        val downloadMultipleShoppingListCamerasUseCase by inject<DownloadMultipleShoppingListCamerasUseCase>()
        val preloadCameraImagesUseCase by inject<PreloadCameraImagesUseCase>()
        val workScheduler by inject<WorkScheduler>()

        val cameraShoppingLists =
            shoppingListRepository.getLists().filter { it.hasCamera }

        // With no camera lists, the worker returns before the scheduling step, so no next run is
        // booked until it is enqueued again.
        if (cameraShoppingLists.isEmpty()) {
            return Result.success()
        }

        val shoppingListIds = cameraShoppingLists.map { it.id }
        // A non-Success result skips preloading but still reaches the rescheduling below, so the
        // download is tried again on the next nightly run.
        when (val result = downloadMultipleShoppingListCamerasUseCase(shoppingListIds)) {
            is DownloadMultipleShoppingListCamerasUseCase.DownloadCamerasResult.Success -> {
                Log.i("Preloading images for ${result.cameras.size} cameras")
                preloadCameraImagesUseCase(result.cameras)
            }
            else -> {
                // nothing to do
            }
        }

        val currentDate = Calendar.getInstance()
        workScheduler.scheduleSpecific(
            CameraWorker::class.java,
            currentDate.randomTimeDuringNightOfNextDay(),
            "preload_camera"
        )

        return Result.success()
    }

}
