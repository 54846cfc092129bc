/*
 * Koin factory building ShouldPresentPRPGPromoUseCase from two dependencies, each resolved by its
 * constructor parameter type from the current scope; parameters are ignored.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.discovery.usecase.ShouldPresentPRPGPromoUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShouldPresentPRPGPromoUseCaseDefinition {
    fun Scope.create(parameters: ParametersHolder): ShouldPresentPRPGPromoUseCase {
        return ShouldPresentPRPGPromoUseCase(
            get(),
            get()
        )
    }
}
