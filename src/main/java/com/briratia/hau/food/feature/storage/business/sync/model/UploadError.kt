/*
 * Lists the ways an upload can fail: access denied, storage already updated, or a wrapped API
 * exception. The two objects are singletons, so they compare by identity. ApiError compares by its
 * Throwable, which also compares by identity.
 */
package com.briratia.hau.food.feature.storage.business.sync.model

sealed class UploadError {

    object UserAccessDenied : UploadError()

    object StorageAlreadyUpdated : UploadError()

    class ApiError(private val error: Throwable) : UploadError() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ApiError) return false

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
