/*
 * Collects shopping-list ids to download inside an actor, removing duplicates, and hands them out
 * as one batch when asked.
 */
package com.briratia.hau.food.feature.shoppinglist.repository.synchronization

import kotlinx.coroutines.channels.ActorScope

internal class DownloadQueueLoop {
    suspend operator fun invoke(scope: ActorScope<ShoppingListSyncService.DownloadQueueMessage>) {
        // Only the coroutine reading this channel touches the set, so it needs no locking; adding
        // an id twice keeps one entry.
        val downloadQueue: MutableSet<java.util.UUID> = mutableSetOf()

        for (msg in scope.channel) {
            when (msg) {
                is ShoppingListSyncService.DownloadQueueMessage.Add -> downloadQueue += msg.id
                is ShoppingListSyncService.DownloadQueueMessage.GetAndClear -> {
                    // A list copy is taken before clearing, so the requester keeps the batch after
                    // the set is emptied.
                    msg.response.complete(downloadQueue.toList())
                    downloadQueue.clear()
                }
            }
        }
    }
}
