/*
 * Maps a camera update's wire status strings to enum constants for kotlinx.serialization.
 */
package com.briratia.hau.food.feature.camera.business.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class CameraUpdateState {
    /**
     * Wire names stay upper snake case, so renaming constants leaves JSON unchanged.
     */
    @SerialName("NO_UPDATE_AVAILABLE")
    NoUpdateAvailable,

    @SerialName("IN_PROGRESS")
    InProgress,

    @SerialName("SUCCESS")
    Success,

    @SerialName("FAILURE")
    Failure
}
