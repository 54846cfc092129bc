/*
 * Logs, then forwards notification deltas to processNotification; unlike the other apply handlers
 * here, it does not check for an ongoing user deletion.
 */
package com.briratia.hau.food.feature.shoppinglist.repository.synchronization

import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.SyncServiceData

internal suspend fun ShoppingListSyncService.applyNotificationDeltas(
    data: SyncServiceData.NotificationData,
) {
    Log.i("Received notification deltas")
    processNotification(data)
}
