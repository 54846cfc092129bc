/*
 * Builds CameraOnboardingUnboxViewModel from the state machine interface,
 * CheckCameraAvailabilityUseCase and CameraVideos, each resolved by type from the Koin scope.
 * CameraVideos comes from the calibration business package.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.calibration.business.CameraVideos
import com.briratia.hau.food.feature.camera.usecase.CheckCameraAvailabilityUseCase
import com.briratia.hau.food.feature.onboarding.business.CameraOnboardingUnboxViewModel
import com.briratia.hau.food.feature.onboarding.business.statemachine.OnboardingStateMachineInterface

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("MaxLineLength")
internal object CameraOnboardingUnboxViewModelDefinition : (Scope, ParametersHolder) -> CameraOnboardingUnboxViewModel {

    /**
     * All three arguments are named, so their order here does not matter. Every type still needs a
     * Koin registration reachable from this scope, or get throws when the view model is resolved.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        CameraOnboardingUnboxViewModel(
            onboardingStateMachine = scope.get<OnboardingStateMachineInterface>(),
            checkCameraAvailabilityUseCase = scope.get<CheckCameraAvailabilityUseCase>(),
            cameraVideos = scope.get<CameraVideos>(),
        )
}
