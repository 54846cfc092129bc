/*
 * Builds a WordCombinationSearchPass for Koin from three scope-resolved dependencies plus the
 * default product search filters supplied when this factory object is created.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.products.repository.ProductSearchFilter
import com.briratia.hau.food.feature.search.business.searchpass.WordCombinationSearchPass
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provides word combination search.
 */
internal class WordCombinationSearchPassFactory(private val defaultSearchFilters: List<ProductSearchFilter>) : (Scope, ParametersHolder) -> WordCombinationSearchPass {
    /**
     * This takes one fewer scoped dependency than the last-note variant and ignores injection
     * parameters.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
            WordCombinationSearchPass(scope.get(),
                    scope.get(),
                    scope.get(),
                    defaultSearchFilters)
}
