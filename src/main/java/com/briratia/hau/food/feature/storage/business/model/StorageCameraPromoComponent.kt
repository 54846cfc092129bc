/*
 * Promo component kinds, serialized under their SerialName strings rather than the upper-case
 * constant names.
 */
package com.briratia.hau.food.feature.storage.business.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class StorageCameraPromoComponent {

    @SerialName("Cn_Tile_Ad_Wide")
    CN_TILE_AD_WIDE,

    @SerialName("Cn_Tile_Ad_Narrow")
    CN_TILE_AD_NARROW
}
