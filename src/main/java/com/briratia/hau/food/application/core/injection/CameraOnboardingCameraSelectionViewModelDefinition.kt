/*
 * Builds CameraOnboardingCameraSelectionViewModel. Its one dependency, the onboarding state
 * machine interface, comes from the Koin scope by class, and the parameters holder is ignored.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.onboarding.business.CameraOnboardingCameraSelectionViewModel
import com.briratia.hau.food.feature.onboarding.business.statemachine.OnboardingStateMachineInterface

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("MaxLineLength")
internal object CameraOnboardingCameraSelectionViewModelDefinition : (Scope, ParametersHolder) -> CameraOnboardingCameraSelectionViewModel {

    /**
     * The lone argument is positional, so it binds to the constructor's first parameter.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        CameraOnboardingCameraSelectionViewModel(
            scope.get(OnboardingStateMachineInterface::class),
        )
}
