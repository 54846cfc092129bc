/*
 * Koin definition that creates the SearchRepository, resolving its three constructor arguments
 * from the scope by inferred type and ignoring any injection parameters.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.search.repository.SearchRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides the search repository.
 */
internal object SearchRepositoryFactory : (Scope, ParametersHolder) -> SearchRepository {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = SearchRepository(
            scope.get(),
            scope.get(),
            scope.get())
}
