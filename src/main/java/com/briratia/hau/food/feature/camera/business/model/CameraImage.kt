/*
 * Plain value, not serializable, tying an image URL and timestamp to a shopping list UUID.
 */
package com.briratia.hau.food.feature.camera.business.model

import java.util.UUID
import org.threeten.bp.OffsetDateTime

data class CameraImage(
    val url: String,
    val shoppingListId: UUID,
    val timestamp: OffsetDateTime,
    val latestImagePackageNr: Int?,
)
