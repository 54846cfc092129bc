/*
 * Koin definition that builds a ProductUsageRepository from two dependencies resolved out of the
 * calling scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.suggestions.repository.ProductUsageRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProductUsageRepositoryDefinition : (Scope, ParametersHolder) -> ProductUsageRepository {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ProductUsageRepository {
        // Each argument is resolved by its parameter type.
        return ProductUsageRepository(scope.get(), scope.get())
    }
}
