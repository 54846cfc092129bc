/*
 * Fetches the newest image for a camera. It first resolves the camera, then calls the long-polling
 * web service repeatedly until it answers, the attempts run out or the configured timeout elapses.
 * A successful answer becomes a domain Camera, is written back through the repository and is
 * returned with its image, and any other outcome yields Error. All work runs on the IO dispatcher.
 */
package com.briratia.hau.food.feature.calibration.usecase

import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.application.network.HostFactory
import com.briratia.hau.food.application.network.HostType
import com.briratia.hau.food.core.endpoint.Result
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.calibration.business.api.CameraLongPollingWebService
import com.briratia.hau.food.feature.camera.business.model.ApiCamera
import com.briratia.hau.food.feature.camera.business.model.CameraImage
import com.briratia.hau.food.feature.camera.repository.Camera
import com.briratia.hau.food.feature.camera.repository.CameraId
import com.briratia.hau.food.feature.camera.repository.CameraRepository
import com.briratia.hau.food.feature.camera.repository.CameraResult
import com.briratia.hau.food.feature.camera.repository.getImage
import com.briratia.hau.food.feature.camera.repository.toDomain

import java.util.UUID
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.threeten.bp.Instant

/**
 * Checks periodically till given timeout if there is a new [ApiCamera] available, returns the [CameraImage].
 */
class DownloadLatestCameraImageUseCase(
    private val cameraWebService: CameraLongPollingWebService,
    private val cameraRepository: CameraRepository,
    private val remoteConfig: RemoteConfig,
    private val hostFactory: HostFactory
) {

    /**
     * The image field of Success is nullable, so a successful download can still carry no image.
     */
    sealed class CameraImageDownloadResult {
        data class Success(val camera: Camera, val cameraImage: CameraImage?) : CameraImageDownloadResult()
        object Error : CameraImageDownloadResult()
    }

    suspend operator fun invoke(
        shoppingListId: UUID,
        cameraId: CameraId,
        camera: Camera?
    ): CameraImageDownloadResult = withContext(Dispatchers.IO) {
        // A camera passed in is used as is and skips the repository lookup, and a repository error
        // is treated the same as having no camera.
        val cameraEntity = camera ?: when (val result = cameraRepository.getCamera(cameraId)) {
            is CameraResult.Error -> null
            is CameraResult.Success -> result.value
        }

        if (cameraEntity == null) {
            Log.i("No image was found in the given time.")
            return@withContext CameraImageDownloadResult.Error
        }

        // returns the camera image or an error state when there is no image after some seconds
        val startTime = Instant.now().toEpochMilli()
        val timeout = TimeUnit.SECONDS.toMillis(remoteConfig.cameraCalibrationImageTimeout.toLong())
        // The same config value in seconds is divided by 25 using integer division: 50 gives 2, so
        // maxRetries is 4, and any value below 25 gives 0 and therefore 2 attempts.
        val intervalMs = remoteConfig.cameraCalibrationImageTimeout.toLong() / 25L
        val maxRetries = intervalMs + 2

        // Two limits apply, the attempt count and the elapsed-time check, and whichever is hit
        // first ends the loop. For example, a 50 s timeout allows up to 4 calls within 50000 ms.
        for (i in 0 until maxRetries) {
            if (Instant.now().toEpochMilli() - startTime < timeout) {
                // Passes the camera's latest image package number, or 0 when it has none.
                when (val result = cameraWebService.getLatestCameraImage(
                    shoppingListId,
                    cameraId,
                    cameraEntity.latestImagePackageNr ?: 0
                )
                ) {
                    is Result.Success<*> -> {
                        // The payload is cast to ApiCamera, so a payload of another type throws
                        // instead of being retried.
                        val updatedEntity = (result.data as ApiCamera).toDomain()
                        // A failed database update is only logged, so the download still counts as
                        // a success.
                        updateCamera(updatedEntity)

                        return@withContext CameraImageDownloadResult.Success(
                            updatedEntity,
                            updatedEntity.getImage(
                                { hostFactory.getHost(HostType.CAMERA) }
                            )
                        )
                    }
                    is Result.Error -> Log.e("No image found. Retry.")
                }
            } else {
                break
            }
        }
        // Reached when every attempt returned an error or the timeout passed.
        Log.i("No image was found in the given time.")
        CameraImageDownloadResult.Error
    }

    private suspend fun updateCamera(camera: Camera) {
        val result = cameraRepository.updateCamera(camera)
        if (result is CameraResult.Error) {
            Log.e("Failed to update cameras in database.")
        }
    }
}
