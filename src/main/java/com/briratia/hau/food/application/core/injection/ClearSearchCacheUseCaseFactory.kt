/*
 * Koin definition that builds a ClearSearchCacheUseCase, resolving its single constructor
 * dependency from the calling scope by the inferred parameter type; call parameters are ignored.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.search.business.usecase.ClearSearchCacheUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides use case allowing to clear search cache.
 */
internal object ClearSearchCacheUseCaseFactory : (Scope, ParametersHolder) -> ClearSearchCacheUseCase {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ClearSearchCacheUseCase {
        return ClearSearchCacheUseCase(scope.get())
    }
}
