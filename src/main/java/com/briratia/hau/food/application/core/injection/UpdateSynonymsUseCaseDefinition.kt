/*
 * Koin definition that assembles UpdateSynonymsUseCase from four collaborators, each resolved from
 * the scope by the type of its parameter.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.synonym.business.usecase.UpdateSynonymsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateSynonymsUseCaseDefinition : (Scope, ParametersHolder) -> UpdateSynonymsUseCase {

    /**
     * Named arguments keep each resolved dependency bound to the right parameter even if the
     * constructor's order changes.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = UpdateSynonymsUseCase(
        applicationPreferences = scope.get(),
        synonymsLoader = scope.get(),
        synonymRepository = scope.get(),
        productRepository = scope.get()
    )
}
