/*
 * Wraps a camera UUID, and toString returns the bare UUID string instead of the data-class format.
 */
package com.briratia.hau.food.feature.camera.repository

import java.util.UUID

data class CameraId(private val id: UUID) {

    val stringValue: String
        get() = id.toString()

    val uuidValue: UUID
        get() = id

    override fun toString(): String =
        this.stringValue

    companion object
}
