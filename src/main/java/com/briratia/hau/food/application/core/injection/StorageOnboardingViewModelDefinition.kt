/*
 * Koin definition that builds the StorageOnboardingViewModel from the onboarding router and the
 * analytics service found in the scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.feature.storage.business.StorageOnboardingViewModel
import com.briratia.hau.food.feature.storage.view.onboarding.StorageOnboardingRouter

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StorageOnboardingViewModelDefinition : (Scope, ParametersHolder) -> StorageOnboardingViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): StorageOnboardingViewModel {
        // The router is looked up before analytics, matching the constructor's parameter order.
        return StorageOnboardingViewModel(
            scope.get<StorageOnboardingRouter>(),
            scope.get<Analytics>(),
        )
    }
}
