/*
 * Runs a sync command by asking the factory for its executable and invoking that executable's
 * execute function, returning its result unchanged.
 */
package com.briratia.hau.food.feature.storage.business.sync

import com.briratia.hau.food.feature.storage.business.sync.model.SyncServiceCommand
import com.briratia.hau.food.feature.storage.business.sync.model.SyncServiceResult

class StorageSyncService(private val commandFactory: StorageCommandFactory) {

    suspend fun executeCommand(command: SyncServiceCommand): SyncServiceResult {
        return commandFactory.createExecutable(command).execute.invoke()
    }
}
