/*
 * Reports, on the IO dispatcher, whether the camera repository holds any cameras, and returns its
 * hasCameras answer unchanged.
 */
package com.briratia.hau.food.feature.camera.usecase

import com.briratia.hau.food.feature.camera.repository.CameraRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckUserHasCamerasUseCase(private val cameraRepository: CameraRepository) {
    suspend operator fun invoke(): Boolean = withContext(Dispatchers.IO) {
        cameraRepository.hasCameras()
    }
}
