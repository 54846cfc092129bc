/*
 * Routes a download result: a success goes to processSuccessfulDownloadResult with the caller's
 * response and hash-fix flag, while a failure is turned into a ListDownloadError and reported
 * through the optional response.
 */
package com.briratia.hau.food.feature.shoppinglist.repository.synchronization

import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.shoppinglist.business.ListDownloadError
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.DownloadError
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.DownloadResult
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.SyncServiceData

internal suspend fun ShoppingListSyncService.applyDownloadResult(data: SyncServiceData.DownloadResultData) {
    // The whole result is skipped while a user deletion is pending, so a waiting response is left
    // uncompleted in that case.
    if (applicationPreferences.isOngoingUserDeletion.get()) {
        Log.i("Ignoring download results due to user being marked as deleted.")
        return
    }

    Log.i("Received download result")

    when (val result = data.result) {
        is DownloadResult.Success -> {
            // This path always passes handleHashMismatch = true.
            processSuccessfulDownloadResult(
                result = result,
                fixHash = data.updateLastSelected,
                response = data.response,
                handleHashMismatch = true,
            )
        }
        is DownloadResult.Failure -> {
            Log.e("Failed to download deltas: ${result.error}")
            // Only an access-denied error gets its own code; any other download error is reported
            // as SERVER_ERROR, and a null response means nobody is waiting.
            if (result.error == DownloadError.ShoppingListAccessDenied) {
                data.response?.complete(ListDownloadError.ACCESS_DENIED_ERROR)
            } else {
                data.response?.complete(ListDownloadError.SERVER_ERROR)
            }
        }
    }
}
