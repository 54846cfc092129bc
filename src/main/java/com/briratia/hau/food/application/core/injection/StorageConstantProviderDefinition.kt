/*
 * Koin definition that creates a new StorageConstantProvider with no arguments, ignoring both the
 * scope and any parameters.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.storage.business.model.StorageConstantProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StorageConstantProviderDefinition : (Scope, ParametersHolder) -> StorageConstantProvider {

    override fun invoke(scope: Scope, parameters: ParametersHolder) = StorageConstantProvider()
}
