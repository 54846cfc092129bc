/*
 * Koin definition that supplies a StorageOnboardingRouter, which takes no constructor arguments
 * and needs nothing from the scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.storage.view.onboarding.StorageOnboardingRouter

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StorageOnboardingRouterDefinition : (Scope, ParametersHolder) -> StorageOnboardingRouter {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): StorageOnboardingRouter {
        // Fresh instance per call.
        return StorageOnboardingRouter()
    }
}
