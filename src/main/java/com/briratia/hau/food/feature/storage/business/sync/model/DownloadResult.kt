/*
 * Gives the outcome of downloading deltas: Success holds the fetched StorageDelta list, and
 * Failure holds one DownloadError. As a SyncServiceResult it can be returned alone.
 * DownloadAndApplyResult also embeds it next to the apply outcome.
 */
package com.briratia.hau.food.feature.storage.business.sync.model

import com.briratia.hau.food.feature.storage.business.model.StorageDelta

sealed class DownloadResult : SyncServiceResult() {

    class Success(val deltas: List<StorageDelta>) : DownloadResult() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Success) return false

            // An empty delta list is still a Success, and it equals any other Success whose list
            // is empty.
            if (deltas != other.deltas) return false

            return true
        }

        override fun hashCode(): Int {
            return deltas.hashCode()
        }

        override fun toString(): String {
            return "Success(deltas=$deltas)"
        }
    }

    class Failure(val error: DownloadError) : DownloadResult() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Failure) return false

            // This uses the DownloadError's own equality, so ApiError failures match only when
            // they hold the same exception instance.
            if (error != other.error) return false

            return true
        }

        override fun hashCode(): Int {
            return error.hashCode()
        }

        override fun toString(): String {
            return "Failure(error=$error)"
        }
    }

}
