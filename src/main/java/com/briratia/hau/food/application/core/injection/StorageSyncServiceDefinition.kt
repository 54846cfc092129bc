/*
 * Builds a StorageSyncService for Koin from one dependency resolved in the given scope, its type
 * inferred from the constructor parameter.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.storage.business.sync.StorageSyncService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StorageSyncServiceDefinition : (Scope, ParametersHolder) -> StorageSyncService {
    override fun invoke(scope: Scope, paramHolder: ParametersHolder): StorageSyncService {
        return StorageSyncService(scope.get())
    }
}
