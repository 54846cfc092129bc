/*
 * Turns each byte into a two-digit lowercase hex string, so 10 gives "0a".
 */
package com.briratia.hau.food.core.extensions

fun ByteArray.toHexArray(): List<String> {
    val bytes = ArrayList<String>(this.size)
    for (byte in this) {
        bytes.add(String.format("%02x", byte))
    }
    return bytes
}
