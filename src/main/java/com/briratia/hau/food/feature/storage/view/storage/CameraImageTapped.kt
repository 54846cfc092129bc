/*
 * Lets a camera tap be handed around as a (CameraDetails) -> Unit lambda, and each call passes the
 * tapped camera unchanged to onCameraImageTapped.
 */
package com.briratia.hau.food.feature.storage.view.storage

import com.briratia.hau.food.feature.camera.repository.CameraDetails
import com.briratia.hau.food.feature.storage.business.StorageViewModel

class CameraImageTapped(private val viewModel: StorageViewModel) : (CameraDetails) -> Unit {

    override fun invoke(camera: CameraDetails) {
        viewModel.onCameraImageTapped(camera)
    }

}
