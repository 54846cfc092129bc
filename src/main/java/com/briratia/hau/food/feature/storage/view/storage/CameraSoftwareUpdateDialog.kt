/*
 * Shows a rounded alert dialog on the storage fragment saying that a camera software update is
 * available. The title is formatted with the camera's available firmware version, and the message
 * is a fixed string.
 */
package com.briratia.hau.food.feature.storage.view.storage

import com.briratia.hau.food.core.extensions.showRoundedAlertDialog
import com.briratia.hau.food.feature.camera.repository.CameraDetails
import com.briratia.hau.hngry.R

class CameraSoftwareUpdateDialog(private val fragment: StorageFragment) : (CameraDetails) -> Unit {

    override fun invoke(camera: CameraDetails) {
        // Because firmware is nullable, a camera without firmware data still gets the dialog, with
        // null passed as the format argument.
        val title = fragment.getString(R.string.camera_software_update_dialog_title, camera.firmware?.availableVersion)
        val message = fragment.getString(R.string.camera_software_update_dialog_message)
        fragment.showRoundedAlertDialog(
            titleString = title,
            messageString = message,
            tag = "tag_camera_software_update_dialog"

        )
    }

}
