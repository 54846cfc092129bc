/*
 * Declares a factory that turns one StorageDelta into a list of executable commands, each of which
 * produces a SyncServiceResult.
 */
package com.briratia.hau.food.feature.storage.business.sync

import com.briratia.hau.food.core.sync.Executable
import com.briratia.hau.food.feature.storage.business.model.StorageDelta
import com.briratia.hau.food.feature.storage.business.sync.model.SyncServiceResult

interface ApplyStorageDeltaCommandFactory {

    fun createApplyDeltaCommands(storageDelta: StorageDelta): List<Executable<SyncServiceResult>>
}
