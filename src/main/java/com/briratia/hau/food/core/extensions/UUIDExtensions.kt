/*
 * Helpers around emptyUUID as a sentinel, plus parsing that returns null instead of throwing on
 * malformed text.
 */
package com.briratia.hau.food.core.extensions

import java.util.UUID

val emptyUUID: UUID = UUID.fromString("00000000-0000-0000-0000-000000000000")

fun UUID.isEmpty(): Boolean {
    return this == emptyUUID
}

fun UUID?.isNullOrEmpty(): Boolean {
    return this == null || this.isEmpty()
}

fun UUID.hasInvalidStringRepresentation(): Boolean {
    return this.toString() == "0000-0000"
}

fun UUID.sanitizedToString(): String {
    // The full text is written out only when the UUID equals emptyUUID and its toString is
    // "0000-0000"; every other UUID uses toString.
    return if (this.isEmpty() && this.hasInvalidStringRepresentation()) {
        "00000000-0000-0000-0000-000000000000"
    } else {
        this.toString()
    }
}

fun uuidFromString(string: String): UUID? {
    var uuid: UUID? = null
    try {
        uuid = UUID.fromString(string)
    } catch (exception: IllegalArgumentException) {
        // Nothing to do, input was not a valid UUID compliant string.
    }
    return uuid
}
