/*
 * Builds CameraOnboardingPowerOnViewModel from the onboarding state machine interface and
 * Analytics. Both are taken from the Koin scope, and the parameters holder is ignored.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.feature.onboarding.business.CameraOnboardingPowerOnViewModel
import com.briratia.hau.food.feature.onboarding.business.statemachine.OnboardingStateMachineInterface

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("MaxLineLength")
internal object CameraOnboardingPowerOnViewModelDefinition : (Scope, ParametersHolder) -> CameraOnboardingPowerOnViewModel {

    /**
     * The state machine is looked up by KClass and passed by position, so it must remain the first
     * constructor parameter. Analytics follows by name.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        CameraOnboardingPowerOnViewModel(
            scope.get(OnboardingStateMachineInterface::class),
            analytics = scope.get<Analytics>(),
        )
}
