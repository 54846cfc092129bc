/*
 * Launch state of a promo's country, read from the strings "Prelaunch" and "Launched".
 */
package com.briratia.hau.food.feature.storage.business.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class StorageCameraPromoCountryAvailability {
    @SerialName("Prelaunch")
    PRE_LAUNCH,

    @SerialName("Launched")
    LAUNCHED,
}
