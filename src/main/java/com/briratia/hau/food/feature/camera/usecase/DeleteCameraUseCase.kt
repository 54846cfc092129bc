/*
 * Deletes a camera by id. It looks the camera up inside a repository transaction, asks the web
 * service to delete it, and removes the local copy only after the server reports success. Each
 * outcome maps to one DeleteCameraResult case, and errors are logged. All work runs on the IO
 * dispatcher.
 */
package com.briratia.hau.food.feature.camera.usecase

import com.briratia.hau.food.core.endpoint.Result
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.camera.business.api.CameraWebService
import com.briratia.hau.food.feature.camera.repository.Camera
import com.briratia.hau.food.feature.camera.repository.CameraId
import com.briratia.hau.food.feature.camera.repository.CameraRepository
import com.briratia.hau.food.feature.camera.repository.CameraResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteCameraUseCase(
    private val cameraWebService: CameraWebService,
    internal val cameraRepository: CameraRepository
) {

    /**
     * Remote deletion runs first, so a failed API call returns ApiError and leaves the local
     * record in place.
     */
    internal suspend fun deleteCamera(camera: Camera): DeleteCameraResult = withContext(Dispatchers.IO) {
        when (val result = cameraWebService.deleteCamera(camera.id)) {
            is Result.Success -> deleteCameraLocally(camera)
            is Result.Error -> {
                Log.e("Could not delete camera.", result.exception)
                DeleteCameraResult.ApiError(result.exception)
            }
        }
    }

    /**
     * Reached only after the server reported success, so PersistenceError means the local copy
     * outlived the remote one.
     */
    private suspend fun deleteCameraLocally(camera: Camera): DeleteCameraResult {
        return when (val result = cameraRepository.deleteCamera(camera)) {
            is CameraResult.Success -> DeleteCameraResult.Success
            is CameraResult.Error -> {
                Log.e("Could not delete camera ${result.value}")
                DeleteCameraResult.PersistenceError
            }
        }
    }

    suspend operator fun invoke(id: CameraId): DeleteCameraResult = withContext(Dispatchers.IO) {
        // The result is captured by the transact lambda because the lambda does not return it, and
        // each path inside the lambda assigns a case.
        var result: DeleteCameraResult = DeleteCameraResult.Success
        cameraRepository.transact {
            val camera = when (val getResult = cameraRepository.getCamera(id)) {
                is CameraResult.Error -> {
                    result = DeleteCameraResult.CameraDoesNotExist
                    // An unknown id ends the block early without calling the web service.
                    return@transact
                }
                is CameraResult.Success -> getResult.value
            }

            result = deleteCamera(camera)
        }
        result
    }

    sealed class DeleteCameraResult {
        data class ApiError(val exception: Exception) : DeleteCameraResult()
        object PersistenceError : DeleteCameraResult()
        object CameraDoesNotExist : DeleteCameraResult()
        object Success : DeleteCameraResult()
    }
}
