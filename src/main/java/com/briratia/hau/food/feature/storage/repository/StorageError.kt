/*
 * Storage failures: a missing entry, or a write that threw a cause.
 */
package com.briratia.hau.food.feature.storage.repository

sealed class StorageError {
    object NotFound : StorageError()
    data class WriteError(val cause: Throwable) : StorageError()
}
