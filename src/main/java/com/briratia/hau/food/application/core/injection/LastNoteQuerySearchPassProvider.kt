/*
 * Builds a LastNoteQuerySearchPass for Koin. The filter list is fixed when the provider is
 * constructed, while the synonym, merged product, optimizer and usage dependencies are resolved
 * from the calling scope on each call.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.products.repository.ProductSearchFilter
import com.briratia.hau.food.feature.search.business.searchpass.LastNoteQuerySearchPass

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class LastNoteQuerySearchPassProvider(
    private val defaultSearchFilters: List<ProductSearchFilter>,
) : Function2<Scope, ParametersHolder, LastNoteQuerySearchPass> {
    /**
     * Ignores parametersHolder; every call yields a new pass that reuses the same filter list
     * reference.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): LastNoteQuerySearchPass = LastNoteQuerySearchPass(
        synonymRepository = scope.get(),
        mergedProductRepository = scope.get(),
        searchResultOptimizer = scope.get(),
        productUsageRepository = scope.get(),
        searchFilters = defaultSearchFilters,
    )
}
