/*
 * Builds a camera's image reference from the web API host. It returns null when no URL is produced
 * or the camera has no usable image package.
 */
package com.briratia.hau.food.feature.camera.repository

import com.briratia.hau.food.feature.camera.business.api.CameraWebApi
import com.briratia.hau.food.feature.camera.business.model.CameraImage
import org.threeten.bp.OffsetDateTime

fun Camera.getImage(getCameraApiHost: () -> String): CameraImage? {
    return CameraWebApi.getCameraImageUrl(getCameraApiHost(), this)
        ?.takeIf { !hasNoValidImage(this) }
        ?.let {
            CameraImage(
                url = it,
                shoppingListId = shoppingListId,
                timestamp = packageTimestamp ?: OffsetDateTime.now(),
                latestImagePackageNr = latestImagePackageNr
            )
        }
}

/**
 * Treats a missing or epoch-zero timestamp, or a missing or negative package number, as no image.
 * Package number 0 still counts as valid.
 */
private fun hasNoValidImage(camera: Camera) =
    camera.packageTimestamp == null
        || camera.packageTimestamp.toEpochSecond() == 0L
        || camera.latestImagePackageNr == null
        || camera.latestImagePackageNr < 0
