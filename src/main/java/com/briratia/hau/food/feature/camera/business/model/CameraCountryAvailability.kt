/*
 * Serializable holder of two nullable lists of country strings: launched and prelaunch.
 */
package com.briratia.hau.food.feature.camera.business.model

import kotlinx.serialization.Serializable

@Serializable
data class CameraCountryAvailability(val launched: List<String>?, val prelaunch: List<String>?)
