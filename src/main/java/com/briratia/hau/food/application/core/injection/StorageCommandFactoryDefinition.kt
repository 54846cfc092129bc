/*
 * Supplies Koin with a StorageCommandFactory whose five constructor dependencies are all resolved
 * from the scope passed to invoke.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.storage.business.sync.StorageCommandFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StorageCommandFactoryDefinition : (Scope, ParametersHolder) -> StorageCommandFactory {
    override fun invoke(scope: Scope, paramHolder: ParametersHolder): StorageCommandFactory {
        // The type of each get() comes from the matching constructor parameter.
        return StorageCommandFactory(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
