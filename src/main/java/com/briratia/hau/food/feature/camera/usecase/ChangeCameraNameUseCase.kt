/*
 * Renames a camera by reading it from the repository inside cameraRepository.transact, sending a
 * renamed copy to the web service, and storing that copy locally only after the remote update
 * succeeds. Each stage has its own ChangeCameraNameResult for a missing camera, an API error or a
 * persistence error, and the last two are logged.
 */
package com.briratia.hau.food.feature.camera.usecase

import com.briratia.hau.food.core.endpoint.Result
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.camera.business.api.CameraWebService
import com.briratia.hau.food.feature.camera.repository.Camera
import com.briratia.hau.food.feature.camera.repository.CameraId
import com.briratia.hau.food.feature.camera.repository.CameraRepository
import com.briratia.hau.food.feature.camera.repository.CameraResult
import com.briratia.hau.food.feature.camera.repository.ValidatedCameraName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChangeCameraNameUseCase(
    private val cameraWebService: CameraWebService,
    private val cameraRepository: CameraRepository,
) {
    suspend operator fun invoke(
        id: CameraId,
        name: ValidatedCameraName,
    ): ChangeCameraNameResult = withContext(Dispatchers.IO) {
        // Starts as Success and is reassigned inside the transact block, so the value returned is
        // whatever that block last set.
        var result: ChangeCameraNameResult = ChangeCameraNameResult.Success
        cameraRepository.transact {
            val camera = when (val cameraResult = cameraRepository.getCamera(id)) {
                is CameraResult.Success -> cameraResult.value
                is CameraResult.Error -> {
                    // Every error value from getCamera, whatever it holds, maps to
                    // CameraDoesNotExist.
                    result = when (cameraResult.value) {
                        else -> ChangeCameraNameResult.CameraDoesNotExist
                    }
                    // A null camera makes the check below skip the rename, which leaves the
                    // CameraDoesNotExist result in place.
                    null
                }
            }
            if (camera != null) {
                result = changeCameraName(camera, name.value)
            }
        }
        result
    }

    private suspend fun changeCameraName(camera: Camera, newCameraName: String): ChangeCameraNameResult =
        withContext(Dispatchers.IO) {
            // The copy keeps every other field, so only the name differs from the stored camera.
            val newCamera = camera.copy(name = newCameraName)
            // The remote update runs first, and on error the local record is never touched.
            when (val apiResult = cameraWebService.updateCamera(newCamera)) {
                is Result.Success -> updateCameraLocally(newCamera)
                is Result.Error -> {
                    Log.e(message = "Could not change camera name.", throwable = apiResult.exception)
                    ChangeCameraNameResult.ApiError(exception = apiResult.exception)
                }
            }
        }

    /**
     * Reached only after the web service has accepted the change, so PersistenceError means the
     * remote name is already updated while the local one is not.
     */
    private suspend fun updateCameraLocally(newCamera: Camera): ChangeCameraNameResult {
        return when (val persistenceResult = cameraRepository.updateCamera(newCamera)) {
            is CameraResult.Success -> ChangeCameraNameResult.Success
            is CameraResult.Error -> {
                Log.e(message = "Could not store changed camera name ${persistenceResult.value}")
                ChangeCameraNameResult.PersistenceError
            }
        }
    }

    sealed class ChangeCameraNameResult {
        data class ApiError(val exception: Exception): ChangeCameraNameResult()
        object PersistenceError: ChangeCameraNameResult()
        object CameraDoesNotExist: ChangeCameraNameResult()
        object Success: ChangeCameraNameResult()
    }
}
