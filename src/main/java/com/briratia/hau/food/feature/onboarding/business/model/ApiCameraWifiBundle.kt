/*
 * Serializable holder for a list of ApiCameraWifi entries, decoded as one object.
 */
package com.briratia.hau.food.feature.onboarding.business.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiCameraWifiBundle(
    val networks: List<ApiCameraWifi>
)
