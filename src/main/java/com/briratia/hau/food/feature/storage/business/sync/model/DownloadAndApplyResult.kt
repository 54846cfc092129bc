/*
 * Pairs the outcome of a download with the outcome of applying it. The apply part is nullable, and
 * a null value still takes part in equality and hashing.
 */
package com.briratia.hau.food.feature.storage.business.sync.model

class DownloadAndApplyResult(
    val downloadResult: DownloadResult,
    val applyResult: ApplyResults?
) : SyncServiceResult() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DownloadAndApplyResult) return false

        if (downloadResult != other.downloadResult) return false
        if (applyResult != other.applyResult) return false

        return true
    }

    override fun hashCode(): Int {
        var result = downloadResult.hashCode()
        // A null applyResult adds 0, so in that case the hash is just 31 times the download hash.
        result = 31 * result + (applyResult?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DownloadAndApplyResult(downloadResult=$downloadResult, applyResult=$applyResult)"
    }

}
