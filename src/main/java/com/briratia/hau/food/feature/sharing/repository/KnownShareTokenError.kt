/*
 * Sealed error type whose only case wraps the Throwable from a failed write.
 */
package com.briratia.hau.food.feature.sharing.repository

sealed class KnownShareTokenError {
    data class WriteError(private val cause: Throwable) : KnownShareTokenError()
}
