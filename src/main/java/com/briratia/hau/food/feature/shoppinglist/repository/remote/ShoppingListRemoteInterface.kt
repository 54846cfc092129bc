/*
 * Contract for remote shopping-list operations: refreshing one list's items, accepting an invite
 * code, applying received sync deltas, and exposing a connectivity observer.
 */
package com.briratia.hau.food.feature.shoppinglist.repository.remote

import com.briratia.hau.food.core.endpoint.Result
import com.briratia.hau.food.core.network.ConnectivityObserver
import com.briratia.hau.food.feature.shoppinglist.business.ListDownloadError
import com.briratia.hau.food.feature.shoppinglist.business.model.ShoppingListDelta
import com.briratia.hau.food.feature.shoppinglist.business.model.ShoppingListHashData
import java.util.UUID

interface ShoppingListRemoteInterface {
    val onConnectivityChanged: ConnectivityObserver

    /**
     * Reports failure as a ListDownloadError return value; forceFull is passed on unchanged for
     * the implementation to act on.
     */
    suspend fun updateItems(listId: UUID, forceFull: Boolean): ListDownloadError
    /**
     * The Result carries the UUID obtained for the invite code.
     */
    suspend fun acceptInvite(inviteCode: String): Result<UUID>
    suspend fun onSyncNotificationReceived(deltas: List<ShoppingListDelta>, hashData: ShoppingListHashData, forceFull: Boolean)
}
