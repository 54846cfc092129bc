/*
 * Builds an EntireQuerySearchPass for Koin by resolving three dependencies from the scope by their
 * inferred parameter types. It also passes the filter list that was given when this factory
 * instance was created.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.products.repository.ProductSearchFilter
import com.briratia.hau.food.feature.search.business.searchpass.EntireQuerySearchPass
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides entire query search.
 */
internal class EntireQuerySearchPassFactory(private val defaultSearchFilters: List<ProductSearchFilter>) : (Scope, ParametersHolder) -> EntireQuerySearchPass {
    /**
     * Each pass this factory creates receives the defaultSearchFilters list held by this instance,
     * and the parametersHolder is not read.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
            EntireQuerySearchPass(scope.get(),
                    scope.get(),
                    scope.get(),
                    defaultSearchFilters)
}
