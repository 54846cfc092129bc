package com.briratia.hau.food.feature.storage.business.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class StorageCameraPromoStyle {
    @SerialName("Primary")
    PRIMARY,
    ;
}
