/*
 * Lists the ways a delta download can fail: access denied, deltas rejected together with their
 * StorageDeltaError list, or a wrapped API exception. Because the class is sealed, a when over it
 * can be exhaustive.
 */
package com.briratia.hau.food.feature.storage.business.sync.model

import com.briratia.hau.food.feature.storage.business.model.StorageDeltaError

sealed class DownloadError {
    /**
     * This is a singleton, so equality is identity and every reference points to the same
     * instance.
     */
    object UserAccessDenied : DownloadError()
    class InvalidDeltas(private val errors: List<StorageDeltaError>) : DownloadError() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is InvalidDeltas) return false

            if (errors != other.errors) return false

            return true
        }

        override fun hashCode(): Int {
            return errors.hashCode()
        }

        override fun toString(): String {
            return "InvalidDeltas(errors=$errors)"
        }
    }

    class ApiError(private val error: Throwable) : DownloadError() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ApiError) return false

            // Throwable does not override equals, so two ApiErrors are equal only when they wrap
            // the same exception instance.
            if (error != other.error) return false

            return true
        }

        override fun hashCode(): Int {
            return error.hashCode()
        }

        override fun toString(): String {
            return "ApiError(error=$error)"
        }
    }
}
