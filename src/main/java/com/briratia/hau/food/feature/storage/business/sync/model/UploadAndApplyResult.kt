/*
 * Pairs the outcome of an upload with the optional outcome of applying it. Results compare by both
 * parts.
 */
package com.briratia.hau.food.feature.storage.business.sync.model

class UploadAndApplyResult(
    val uploadResult: UploadResults,
    val applyResult: ApplyResults?
) : SyncServiceResult() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UploadAndApplyResult) return false

        if (uploadResult != other.uploadResult) return false
        // Two results with equal uploads and a null applyResult are equal, but a null applyResult
        // never equals a non-null one.
        if (applyResult != other.applyResult) return false

        return true
    }

    override fun hashCode(): Int {
        var result = uploadResult.hashCode()
        result = 31 * result + (applyResult?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UploadAndApplyResult(uploadResult=$uploadResult, applyResult=$applyResult)"
    }
}
