/*
 * Turns a connectivity reading into view state: isOffline and isOfflineNoticeShown both become the
 * negation of isConnected, so reconnecting also hides the notice.
 */
package com.briratia.hau.food.feature.storage.business

import com.briratia.hau.food.feature.storage.view.storage.StorageViewData

internal class ConnectivityChangeReducer(private val isConnected: Boolean) :
    (StorageViewData) -> StorageViewData {

    override fun invoke(data: StorageViewData) =
        data.copy(isOffline = !isConnected, isOfflineNoticeShown = !isConnected)
}
