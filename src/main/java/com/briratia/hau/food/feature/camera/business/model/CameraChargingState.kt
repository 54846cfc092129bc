/*
 * Camera battery charging states, where isCharging counts FULL as well as CHARGING.
 */
package com.briratia.hau.food.feature.camera.business.model

enum class CameraChargingState {
    DISCHARGING,
    CHARGING,
    FULL;

    fun isCharging(): Boolean = this == CHARGING || this == FULL
}
