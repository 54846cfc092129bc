package com.briratia.hau.food.core.extensions

import android.util.Base64
import java.nio.ByteBuffer

fun ULong.toByteArray(): ByteArray {
    // Always 8 bytes, big-endian; values above Long.MAX_VALUE keep their bit pattern.
    return ByteBuffer.allocate(8).putLong(this.toLong()).array()
}

/**
 * Base64 encode with NO_WRAP, NO_PADDING and URL_SAFE flags
 */
fun ULong.toBase64(): String {
    return Base64.encodeToString(this.toByteArray(), Base64.NO_WRAP or Base64.NO_PADDING or Base64.URL_SAFE)
}
