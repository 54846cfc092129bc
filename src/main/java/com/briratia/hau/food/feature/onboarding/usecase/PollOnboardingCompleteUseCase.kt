/*
 * Polls the backend until a newly onboarded camera appears, or until a camera's firmware update is
 * no longer in progress, and gives up after a number of attempts derived from a timeout.
 * checkOnboarding takes its timeout from remote config, while checkUpdating uses a fixed constant.
 * Both turn the timeout into a poll count through getRetries, wait POLL_DELAY between attempts and
 * return Failure once the attempts run out. Only checkUpdating writes to the repository, replacing
 * the stored cameras of the list with the fetched ones.
 */
package com.briratia.hau.food.feature.onboarding.usecase

import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.core.endpoint.Result
import com.briratia.hau.food.core.extensions.sanitizedToString
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.camera.business.api.CameraWebService
import com.briratia.hau.food.feature.camera.business.model.ApiCamera
import com.briratia.hau.food.feature.camera.business.model.ApiCameraFirmware
import com.briratia.hau.food.feature.camera.business.model.CameraUpdateState
import com.briratia.hau.food.feature.camera.repository.Camera
import com.briratia.hau.food.feature.camera.repository.CameraId
import com.briratia.hau.food.feature.camera.repository.CameraRepository
import com.briratia.hau.food.feature.camera.repository.CameraResult
import com.briratia.hau.food.feature.camera.repository.toDomain
import kotlinx.coroutines.delay
import java.util.UUID
import java.util.concurrent.TimeUnit

class PollOnboardingCompleteUseCase(private val cameraWebService: CameraWebService,
                                    private val cameraRepository: CameraRepository,
                                    private val remoteConfig: RemoteConfig) {
    /**
     * Outcome of a poll; Success carries the firmware info of the onboarded camera, which may be
     * null.
     */
    sealed class OnboardingResult {
        data class Success(val cameraFirmwareInfo: ApiCameraFirmware?) : OnboardingResult()
        object Failure : OnboardingResult()
        object UpdateCompleted : OnboardingResult()
    }

    // Number of polls that fit into the timeout (given in seconds); without a timeout the default count is used.
    private fun getRetries(timeout: Long): Int {
        // Integer division truncates: 60 seconds gives 60000 / 5000 = 12 polls and 7 seconds gives
        // 1. Timeouts of 1 to 4 seconds give 0, so the caller returns Failure without polling;
        // zero or negative falls back to 12.
        return if (timeout > 0) {
            TimeUnit.SECONDS.toMillis(timeout).div(POLL_DELAY).toInt()
        } else DEFAULT_MAX_RETRY
    }

    /**
     * True when some camera has the matching id and any firmware state other than InProgress,
     * which includes a missing firmware.
     */
    private fun hasUpdatedCamera(cameraList: List<ApiCamera>, cameraId: CameraId): Boolean {
        return cameraList
            .any { it.cameraId == cameraId.uuidValue && it.firmware?.state != CameraUpdateState.InProgress }
    }

    private suspend fun saveCameras(listId: UUID, cameras: List<Camera>) {
        // The insert runs even if the delete fails, and errors are only logged, so callers cannot
        // tell whether the store succeeded.
        val deleteResult = cameraRepository.deleteCameraForList(listId)
        val insertResult = cameraRepository.insertShoppingListCameras(cameras)
        if (deleteResult is CameraResult.Error || insertResult is CameraResult.Error) {
            Log.e("Failed to update cameras in database.")
        }
    }

    suspend fun checkOnboarding(listId: UUID, cameraId: CameraId): OnboardingResult {
        val timeout = remoteConfig.cameraOnboardingTimeout
        val maxRetry = getRetries(timeout)

        for (i in 0 until maxRetry) {
            val response = cameraWebService.getCameraById(cameraId, listId)
            Log.i("Check for onboarded cameras: Attempt $i - ${response}")
            // Errors and responses for another camera id just lead to the next attempt after the
            // delay.
            when (response) {
                is Result.Success<ApiCamera> -> {
                    if (response.data.cameraId == cameraId.uuidValue) {
                        return OnboardingResult.Success(response.data.firmware)
                    }
                }
                else -> {}
            }

            delay(POLL_DELAY)
        }
        return OnboardingResult.Failure
    }

    suspend fun checkUpdating(listId: UUID, cameraId: CameraId): OnboardingResult {
        val timeout = CAMERA_UPDATE_POLL_TIMEOUT
        val maxRetry = getRetries(timeout)

        for (i in 0 until maxRetry) {
            val response = cameraWebService.getShoppingListCameras(listId.sanitizedToString())
            Log.i("Check for onboarded cameras: Attempt $i - ${response}")
            when (response) {
                is Result.Success<List<ApiCamera>> -> {
                    if (hasUpdatedCamera(response.data, cameraId)) {
                        // The whole list is saved, not only the updated camera, and
                        // UpdateCompleted is returned even if saving failed.
                        val cameras = response.data.map { it.toDomain() }
                        saveCameras(listId, cameras)
                        return OnboardingResult.UpdateCompleted
                    }
                }
                else -> {}
            }

            delay(POLL_DELAY)
        }
        return OnboardingResult.Failure
    }

    private companion object {
        /**
         * Pause between polls in milliseconds, also the divisor in getRetries.
         */
        const val POLL_DELAY = 5000L
        const val DEFAULT_MAX_RETRY = 12
        const val CAMERA_UPDATE_POLL_TIMEOUT = 10000L
    }

}
