/*
 * Holds a camera repository in a class that declares no members.
 */
package com.briratia.hau.food.feature.camera.usecase

import com.briratia.hau.food.feature.camera.repository.CameraRepository

class GetShoppingListCamerasUseCase(
    private val cameraRepository: CameraRepository,
) {

}
