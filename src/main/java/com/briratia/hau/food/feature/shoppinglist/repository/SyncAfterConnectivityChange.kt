package com.briratia.hau.food.feature.shoppinglist.repository

import kotlinx.coroutines.sync.withLock

/**
 * Runs when the connectivity changes, while holding the repository mutex.
 *
 * - Pushes the pending deltas.
 * - Refreshes the households.
 * - Schedules a download for every stored list.
 */
internal suspend fun ShoppingListRepository.syncAfterConnectivityChange() = mutex.withLock {
    // Pending deltas are pushed before any download is scheduled, all under the same lock.
    forcePushPendingDeltas()
    updateHouseholdsManager.updateHouseholds()
    val lists = dao.getLists()
    // No stored lists means nothing is scheduled.
    lists.forEach { list ->
        syncService.scheduleDownload(list.id, triggerUpload = false)
    }
}
