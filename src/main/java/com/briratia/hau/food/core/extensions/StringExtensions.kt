/*
 * String helpers for URL-safe Base64 without padding or wrapping, SHA-256 hex digests, a 64-bit
 * FNV-1a hash and small text fixes. toBase64 encodes UTF-8 bytes and fromBase64 decodes them with
 * the same flags, so the pair round-trips.
 */
package com.briratia.hau.food.core.extensions

import android.util.Base64
import java.security.MessageDigest

fun String.toBase64(): String {
    return Base64.encodeToString(this.toByteArray(), Base64.NO_WRAP or Base64.NO_PADDING or Base64.URL_SAFE)
}

fun String.decodeBase64(): ByteArray {
    return Base64.decode(this, Base64.NO_WRAP or Base64.NO_PADDING or Base64.URL_SAFE)
}

fun String.fromBase64(): String {
    return this.decodeBase64().toString(Charsets.UTF_8)
}

private fun hashString(input: String, algorithm: String): String {
    return MessageDigest
            .getInstance(algorithm)
            .digest(input.toByteArray())
            .fold("", { str, it -> str + "%02x".format(it) })
}

fun String.sha256(): String {
    return hashString(this, "SHA-256")
}

fun String.replaceInvalidEmptyUUID(): String {
    var result = this
    // Only the literal "0000-0000" is replaced with emptyUUID's text; every other string is
    // returned unchanged.
    if (this == "0000-0000") {
        result = emptyUUID.toString()
    }
    return result
}

/**
 * Concatenate the first and last n characters of a string
 */
fun String.takeFirstAndLast(n: Int): String {
    // "abcdef" with n = 2 gives "abef"; when 2n exceeds the length the parts overlap, so "abc"
    // with 2 gives "abbc".
    return this.take(n) + this.takeLast(n)
}

/**
 * Compute the FNV1a 64 bit hash of a string
 */
@OptIn(ExperimentalUnsignedTypes::class)
fun String.hash(): ULong {
    return fnv1a(this.toByteArray().toUByteArray())
}

private const val fnv1aOffsetBasis = 0xcbf29ce484222325uL
private const val fnv1aPrime = 0x100000001b3uL

/**
 * Compute the FNV-1a 64 bit hash of a byte array
 */
@OptIn(ExperimentalUnsignedTypes::class)
fun fnv1a(bytes: UByteArray): ULong {
    // Each byte is XORed into the hash, then multiplied by the prime, with ULong overflow wrapping
    // modulo 2^64.
    return bytes.fold(fnv1aOffsetBasis) { hash: ULong, element: UByte ->
        val extended = element.toULong()
        (hash xor extended) * fnv1aPrime
    }
}
