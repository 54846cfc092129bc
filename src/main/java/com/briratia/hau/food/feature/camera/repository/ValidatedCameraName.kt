/*
 * Wraps a trimmed, non-blank camera name of at most 32 code points; the factory returns null for
 * null or rejected input, and equality and hashing follow only the stored text.
 */
package com.briratia.hau.food.feature.camera.repository

class ValidatedCameraName private constructor(
    val value: String
) {

    companion object {

        // We allow up to 32 code points (any character)
        fun of(value: String?): ValidatedCameraName? {
            return value?.trim()?.takeIf {
                // The limit counts code points rather than UTF-16 chars, so an emoji made of a
                // surrogate pair counts once.
                it.isNotBlank() && it.codePointCount(0, it.length).let { it <= 32 }
            }?.let { ValidatedCameraName(it) }
        }
    }

    override fun equals(other: Any?): Boolean {
        return (other as? ValidatedCameraName)?.value == value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "ValidatedCameraName(value='$value')"
    }
}
