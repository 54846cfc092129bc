/*
 * Shortcuts that return the device's default linear-acceleration or proximity sensor, or null when
 * the device has no such sensor.
 */
package com.briratia.hau.food.core.extensions

import android.hardware.Sensor
import android.hardware.SensorManager

fun SensorManager.getLinearAccelerationSensor(): Sensor? {
    return this.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION)
}

fun SensorManager.getProximitySensor(): Sensor? {
    return this.getDefaultSensor(Sensor.TYPE_PROXIMITY)
}
