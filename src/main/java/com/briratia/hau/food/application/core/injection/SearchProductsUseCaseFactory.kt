/*
 * Assembles a SearchProductsUseCase from five search passes fetched from the Koin scope, in a
 * fixed order: entire query, last note query, word combination, word combination with last note,
 * then fuzzy. The use case receives the list in exactly this order, so reordering the calls here
 * changes the order it gets.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.search.business.searchpass.EntireQuerySearchPass
import com.briratia.hau.food.feature.search.business.searchpass.FuzzySearchPass
import com.briratia.hau.food.feature.search.business.searchpass.LastNoteQuerySearchPass
import com.briratia.hau.food.feature.search.business.searchpass.WordCombinationLastNoteQuerySearchPass
import com.briratia.hau.food.feature.search.business.searchpass.WordCombinationSearchPass
import com.briratia.hau.food.feature.search.business.usecase.SearchProductsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provider for [SearchProductsUseCase] with search passes.
 */
internal object SearchProductsUseCaseFactory : (Scope, ParametersHolder) -> SearchProductsUseCase {
    /**
     * Explicit type arguments are needed because listOf supplies no single expected element type
     * to infer each get from. The trailing false is a second constructor argument whose meaning is
     * set by SearchProductsUseCase.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
            SearchProductsUseCase(listOf(scope.get<EntireQuerySearchPass>(),
                    scope.get<LastNoteQuerySearchPass>(),
                    scope.get<WordCombinationSearchPass>(),
                    scope.get<WordCombinationLastNoteQuerySearchPass>(),
                    scope.get<FuzzySearchPass>()),
                    false)
}
