/*
 * Builds the onboarding PollOnboardingCompleteUseCase for Koin from three scope-resolved
 * dependencies, each inferred from its constructor slot; call parameters are not used.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.onboarding.usecase.PollOnboardingCompleteUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PollOnboardingCompleteUseCaseDefinition : (Scope, ParametersHolder) -> PollOnboardingCompleteUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PollOnboardingCompleteUseCase {
        // Koin throws if any of the three types is not registered.
        return PollOnboardingCompleteUseCase(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
