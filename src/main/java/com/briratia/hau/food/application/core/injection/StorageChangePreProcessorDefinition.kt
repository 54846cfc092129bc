/*
 * Koin definition that constructs a StorageChangePreProcessor from the storage repository and the
 * analytics component held in the calling scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.feature.storage.repository.StorageRepository
import com.briratia.hau.food.feature.storage.usecase.delta.StorageChangePreProcessor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StorageChangePreProcessorDefinition : (Scope, ParametersHolder) -> StorageChangePreProcessor {
    override fun invoke(factory: Scope, parametersHolder: ParametersHolder): StorageChangePreProcessor {
        // Analytics lives in the core package, so it must be registered in a scope reachable from
        // the one resolving this processor.
        return StorageChangePreProcessor(
            storageRepository = factory.get<StorageRepository>(),
            analytics = factory.get<Analytics>()
        )
    }
}
