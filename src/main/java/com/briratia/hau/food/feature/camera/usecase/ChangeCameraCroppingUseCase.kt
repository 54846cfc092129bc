/*
 * Changes a camera's crop rectangle by sending it to the remote service first and only then saving
 * it in the local repository. invoke runs on the IO dispatcher and looks up the camera inside a
 * repository transaction. changeCameraCropping builds the API payload and calls the web service.
 * updateCameraLocally writes the new calibration and crop image URI. Each failing stage maps to
 * its own ChangeCameraCroppingResult case, so callers can tell a missing camera from a network
 * error or a storage error.
 */
package com.briratia.hau.food.feature.camera.usecase

import com.briratia.hau.food.core.endpoint.Result
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.camera.business.api.CameraWebService
import com.briratia.hau.food.feature.camera.business.model.ApiCameraCalibration
import com.briratia.hau.food.feature.camera.business.model.ApiCameraCropping
import com.briratia.hau.food.feature.camera.business.model.ApiCameraUpdateCalibration
import com.briratia.hau.food.feature.camera.repository.Camera
import com.briratia.hau.food.feature.camera.repository.CameraCalibration
import com.briratia.hau.food.feature.camera.repository.CameraCropping
import com.briratia.hau.food.feature.camera.repository.CameraId
import com.briratia.hau.food.feature.camera.repository.CameraRepository
import com.briratia.hau.food.feature.camera.repository.CameraResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChangeCameraCroppingUseCase(
    private val cameraWebService: CameraWebService,
    private val cameraRepository: CameraRepository
) {

    /**
     * Possible outcomes of one cropping change; ApiError carries the web service exception so the
     * caller can inspect it.
     */
    sealed class ChangeCameraCroppingResult {
        object Success : ChangeCameraCroppingResult()
        object CameraDoesNotExist : ChangeCameraCroppingResult()
        object PersistenceError : ChangeCameraCroppingResult()
        data class ApiError(val exception: Exception) : ChangeCameraCroppingResult()
    }

    suspend operator fun invoke(
        id: CameraId,
        cropping: CameraCropping,
        localUri: String
    ): ChangeCameraCroppingResult {
        return withContext(Dispatchers.IO) {
            // The outcome is set inside the transact lambda and read after that block finishes.
            var result: ChangeCameraCroppingResult = ChangeCameraCroppingResult.Success
            cameraRepository.transact {
                // Any failed lookup is reported as CameraDoesNotExist; the remote call and the
                // local update both run inside this same transact block.
                when (val cameraResult = cameraRepository.getCamera(id)) {
                    is CameraResult.Success -> result = changeCameraCropping(cameraResult.value, cropping, localUri)
                    is CameraResult.Error -> result = ChangeCameraCroppingResult.CameraDoesNotExist
                }
            }
            result
        }
    }

    private suspend fun changeCameraCropping(camera: Camera, cropping: CameraCropping, localUri: String): ChangeCameraCroppingResult = withContext(Dispatchers.IO) {
        val apiCalibration = ApiCameraUpdateCalibration(
            cameraId = camera.id.uuidValue,
            calibration = ApiCameraCalibration(
                cropping = cropping.toApi()
            )
        )
        // The request is sent to the camera's shoppingListId, while the camera itself is
        // identified by the UUID inside the payload. The local copy changes only after this call
        // succeeds, so an API error leaves the stored camera as it was.
        when (val result = cameraWebService.updateCropping(camera.shoppingListId, apiCalibration)) {
            is Result.Success -> {
                updateCameraLocally(camera, cropping, localUri)
            }
            is Result.Error -> {
                Log.e("Could not change camera cropping.", result.exception)
                ChangeCameraCroppingResult.ApiError(result.exception)
            }
        }
    }

    /**
     * Copies the crop rectangle field for field into its API model, with no unit conversion.
     */
    private fun CameraCropping.toApi(): ApiCameraCropping {
        return ApiCameraCropping(
            x = x,
            y = y,
            width = width,
            height = height
        )
    }

    private suspend fun updateCameraLocally(camera: Camera, cropping: CameraCropping, localUri: String): ChangeCameraCroppingResult {
        // An existing calibration keeps its other fields and only its cropping is replaced; a
        // camera with no calibration gets a new one that holds just this cropping.
        val newCalibration: CameraCalibration = camera.calibration?.copy(cropping = cropping) ?: CameraCalibration(cropping)
        // localCropUri is replaced in the same copy as the calibration, so one updateCamera call
        // writes both.
        val updatedCamera = camera.copy(calibration = newCalibration, localCropUri = localUri)
        return when (val updateResult = cameraRepository.updateCamera(updatedCamera)) {
            is CameraResult.Success -> ChangeCameraCroppingResult.Success
            is CameraResult.Error -> {
                Log.e("Could not store changed camera name ${updateResult.value}")
                ChangeCameraCroppingResult.PersistenceError
            }
        }
    }
}
