/*
 * Koin factory for WordCombinationLastNoteQuerySearchPass: four dependencies are resolved from the
 * scope by inferred parameter type. The default product search filters are supplied once, when the
 * factory itself is constructed.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.products.repository.ProductSearchFilter
import com.briratia.hau.food.feature.search.business.searchpass.WordCombinationLastNoteQuerySearchPass
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides word combination last note query search.
 */
internal class WordCombinationLastNoteQuerySearchPassFactory(private val defaultSearchFilters: List<ProductSearchFilter>) : (Scope, ParametersHolder) -> WordCombinationLastNoteQuerySearchPass {
    /**
     * Every pass built by this instance receives the filter list held by this factory, and
     * injection parameters are not read.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
            WordCombinationLastNoteQuerySearchPass(scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    defaultSearchFilters)
}
