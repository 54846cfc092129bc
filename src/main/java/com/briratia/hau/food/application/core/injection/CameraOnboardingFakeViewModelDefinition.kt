/*
 * Builds the CameraOnboardingFakeViewModel for Koin from a state machine and a clipboard
 * controller, both resolved from the calling scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.core.repository.ClipboardController
import com.briratia.hau.food.feature.onboarding.business.CameraOnboardingFakeViewModel
import com.briratia.hau.food.feature.onboarding.business.statemachine.CameraOnboardingStateMachine
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CameraOnboardingFakeViewModelDefinition : Function2<Scope, ParametersHolder, CameraOnboardingFakeViewModel> {
    /**
     * The state machine is looked up by its concrete class, not by an interface, so it must be
     * registered or bound under that class; the clipboard controller goes in by position.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CameraOnboardingFakeViewModel =
            CameraOnboardingFakeViewModel(onboardingStateMachine = scope.get<CameraOnboardingStateMachine>(),
                                          scope.get<ClipboardController>())
}
