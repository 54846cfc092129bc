/*
 * Downloads the cameras for a batch of shopping lists and replaces the stored cameras for those
 * lists in one database transaction. invoke switches to the IO dispatcher, asks the web service
 * for all lists at once and maps the reply to domain cameras, then setCameras swaps the stored
 * rows. A locally cropped image is carried over only while the camera's image package number is
 * unchanged. A database failure is only logged.
 */
package com.briratia.hau.food.feature.camera.usecase

import com.briratia.hau.food.core.endpoint.Result
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.camera.business.api.CameraWebService
import com.briratia.hau.food.feature.camera.repository.Camera
import com.briratia.hau.food.feature.camera.repository.CameraId
import com.briratia.hau.food.feature.camera.repository.CameraRepository
import com.briratia.hau.food.feature.camera.repository.CameraResult
import com.briratia.hau.food.feature.camera.repository.toDomain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

class DownloadMultipleShoppingListCamerasUseCase(
    private val cameraWebService: CameraWebService,
    private val cameraRepository: CameraRepository,
) {
    /**
     * The crop is kept only when an old row with the same id has a crop and the same
     * latestImagePackageNr. For example, stored package 5 against downloaded 5 keeps it, but 6
     * against 5 drops it. Only the first old row per id is checked.
     */
    private fun hasValidLocalCropUri(leveledCamera: Camera, oldCameras: Map<CameraId, List<Camera>>): Boolean {
        if (!oldCameras.containsKey(leveledCamera.id))
            return false
        if (oldCameras[leveledCamera.id]?.first()?.localCropUri == null)
            return false
        if (oldCameras[leveledCamera.id]?.first()?.latestImagePackageNr != leveledCamera.latestImagePackageNr)
            return false
        return true
    }

    private suspend fun setCameras(
        shoppingListIDs: List<UUID>,
        cameras: List<Camera>
    ) {
        if (cameraRepository.executeInTransaction {
                // The old rows are read before the delete, because afterwards their crop URIs
                // could no longer be read.
                val oldCameras = cameraRepository.getCamerasForShoppingLists(shoppingListIDs).groupBy { it.id }
                cameraRepository.deleteCameraForLists(shoppingListIDs)
                val result = cameraRepository.insertShoppingListCameras(cameras)
                // Keep the locally cropped image while the camera's image package is unchanged.
                for (camera in cameras.filter { hasValidLocalCropUri(it, oldCameras) }) {
                    cameraRepository.updateCamera(
                        camera.copy(
                            localCropUri = oldCameras[camera.id]?.first()?.localCropUri
                        )
                    )
                }
                // The insert result decides the transaction's outcome, because the return values
                // of the crop updates are ignored.
                result
            } is CameraResult.Error) {
            Log.e("Failed to update cameras in database.")
        }
    }

    suspend operator fun invoke(shoppingListIDs: List<UUID>): DownloadCamerasResult =
        withContext(Dispatchers.IO) {
            // An empty list returns Error without calling the web service.
            if (shoppingListIDs.isEmpty()) {
                Log.e("Can't fetch cameras. No SL IDs provided.")
                return@withContext DownloadCamerasResult.Error
            }
            Log.d("Fetch cameras for $shoppingListIDs")
            // The IDs are sent as one string with commas between them, so two IDs become a single
            // comma-separated value.
            when (val result =
                cameraWebService.getShoppingListCameras(shoppingListIds = shoppingListIDs.joinToString(","))) {
                is Result.Success -> {
                    val cameras = result.data.map { it.toDomain() }
                    setCameras(shoppingListIDs, cameras)

                    // Success is returned even when setCameras has logged a database failure.
                    DownloadCamerasResult.Success(cameras)
                }

                is Result.Error -> {
                    Log.e("Failed to fetch cameras.", result.exception)
                    DownloadCamerasResult.Error
                }
            }
        }

    sealed class DownloadCamerasResult {
        object Error : DownloadCamerasResult()
        data class Success(val cameras: List<Camera>) : DownloadCamerasResult()
    }
}
