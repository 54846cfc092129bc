/*
 * Outcome of applying downloaded changes: a singleton success, or a failure holding a list of
 * errors.
 */
package com.briratia.hau.food.feature.shoppinglist.business.sync.model

sealed class ApplyDownloadedResult : SyncServiceResult() {
    object Success : ApplyDownloadedResult()
    data class Failure(val errors: List<ApplyDownloadedError>) : ApplyDownloadedResult()
}
