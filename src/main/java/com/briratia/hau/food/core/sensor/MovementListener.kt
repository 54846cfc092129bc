/*
 * Receives the moved and stopped notifications that MovementDetector delivers on the main thread.
 */
package com.briratia.hau.food.core.sensor

interface MovementListener {
    fun onDeviceMoved()
    fun onDeviceStopped()
}
