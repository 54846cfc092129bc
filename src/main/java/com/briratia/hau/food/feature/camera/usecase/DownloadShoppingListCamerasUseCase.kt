/*
 * Fetches a shopping list's cameras from the web service, maps them to domain cameras and replaces
 * the cameras stored for that list with them. invoke resolves the list id, makes the request on
 * the IO dispatcher and passes a successful download to setCameras. A missing list or a failed
 * request yields an empty list, while a failed database update is only logged.
 */
package com.briratia.hau.food.feature.camera.usecase

import com.briratia.hau.food.core.endpoint.Result
import com.briratia.hau.food.core.extensions.sanitizedToString
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.camera.business.api.CameraWebService
import com.briratia.hau.food.feature.camera.repository.Camera
import com.briratia.hau.food.feature.camera.repository.CameraError
import com.briratia.hau.food.feature.camera.repository.CameraRepository
import com.briratia.hau.food.feature.camera.repository.CameraResult
import com.briratia.hau.food.feature.camera.repository.toDomain
import com.briratia.hau.food.feature.storage.usecase.GetCurrentShoppingListUseCase

import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadShoppingListCamerasUseCase(
    private val cameraWebService: CameraWebService,
    private val cameraRepository: CameraRepository,
    private val getCurrentShoppingListUseCase: GetCurrentShoppingListUseCase
) {
    /**
     * Downloads the cameras of a shopping list. If a shopping list id is given this method downloads
     * the cameras for this list otherwise it uses the current shopping list. If a download is successful
     * it stores them in the database!
     */
    suspend operator fun invoke(shoppingListId: UUID? = null): List<Camera> = withContext(Dispatchers.IO) {
        val listId: UUID = if (shoppingListId != null) {
            shoppingListId
        } else {
            getCurrentShoppingListUseCase.execute()?.id ?: run {
                Log.e("Error downloading cameras. No shopping list found.")
                // return@withContext exits the whole withContext block, so no request is made when
                // there is neither an explicit id nor a current list.
                return@withContext emptyList()
            }
        }
        val result = cameraWebService.getShoppingListCameras(listId.sanitizedToString())
        if (result is Result.Success) {
            val downloadedCameras: List<Camera> = result.data.map { it.toDomain() }
            // The downloaded cameras are returned even if this update fails, because setCameras
            // only logs the error.
            setCameras(listId, downloadedCameras)
            downloadedCameras
        } else {
            // Only a Result.Error is logged, with its exception; any other non-success result goes
            // to the empty list without a log.
            if (result is Result.Error) Log.e("Failed to fetch cameras.", result.exception)
            emptyList()
        }
    }

    private suspend fun setCameras(shoppingListId: UUID, cameras: List<Camera>) {
        // The old cameras are deleted before the new ones are inserted, so the list ends up with
        // the downloaded set instead of a merge of old and new.
        val result: CameraResult<CameraError, Unit> = cameraRepository.executeInTransaction {
            cameraRepository.deleteCameraForList(shoppingListId)
            cameraRepository.insertShoppingListCameras(cameras)
        }
        if (result is CameraResult.Error) {
            Log.e("Failed to update cameras in database.")
        }
    }
}
