/*
 * Fetches the camera's reported error through the camera web service on the IO dispatcher. A
 * successful response becomes a CameraError, which is recorded to Crashlytics and returned. A
 * failed fetch is only logged and yields null.
 */
package com.briratia.hau.food.feature.onboarding.usecase

import com.briratia.hau.food.core.endpoint.Result
import com.briratia.hau.food.core.log.Crashlytics
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.onboarding.business.api.CameraDeviceWebService
import com.briratia.hau.food.feature.onboarding.business.model.CameraError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchCameraErrorUseCase(
    private val webService: CameraDeviceWebService
) {

    private fun logToCrashlytics(error: CameraError) {
        // The code and description are wrapped in a new Exception only so Crashlytics can record
        // it. It is never thrown.
        val cameraException = Exception("CAM Onboarding: ${error.errorCode} ${error.description}")
        Crashlytics.logException(cameraException)
    }

    /**
     * @return null, if error fetching error from camera
     */
    suspend operator fun invoke(): CameraError? = withContext(Dispatchers.IO) {
        when (val result = webService.getCameraError()) {
            is Result.Error -> {
                Log.e("Error fetching error from camera: ${result.exception}")
                null
            }
            is Result.Success -> {
                val cameraError = CameraError.fromApiError(result.data)
                logToCrashlytics(cameraError)
                cameraError
            }
        }
    }
}
