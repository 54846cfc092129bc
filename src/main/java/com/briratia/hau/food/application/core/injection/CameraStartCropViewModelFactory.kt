/*
 * Builds a CameraStartCropViewModel for Koin by combining the camera details observer, the camera
 * calibration state machine, the detail router and analytics, each pulled by type from the
 * requesting scope. It asks for the ObserveCameraDetailsUseCase and CameraDetailsRouter types that
 * CameraDetailsViewModelFactory also uses, so both view models depend on the same registrations.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.feature.calibration.business.statemachine.CameraCalibrationStateMachine
import com.briratia.hau.food.feature.camera.business.CameraStartCropViewModel
import com.briratia.hau.food.feature.camera.usecase.ObserveCameraDetailsUseCase
import com.briratia.hau.food.feature.camera.view.details.CameraDetailsRouter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for getting an [CameraStartCropViewModel] instance from koin.
 **/
internal object CameraStartCropViewModelFactory : (Scope, ParametersHolder) -> CameraStartCropViewModel {
    /**
     * The calibration state machine type comes from the calibration feature's package rather than
     * the camera feature. Its definition must therefore be visible in this scope as well. The
     * params holder is ignored, and each lookup passes null qualifier and parameters.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): CameraStartCropViewModel =
        CameraStartCropViewModel(
            observeCameraDetailsUseCase = scope.get(
                clazz = ObserveCameraDetailsUseCase::class,
                qualifier = null,
                parameters = null
            ),
            calibrationStateMachine = scope.get(
                clazz = CameraCalibrationStateMachine::class,
                qualifier = null,
                parameters = null
            ),
            router = scope.get(clazz = CameraDetailsRouter::class, qualifier = null, parameters = null),
            analytics = scope.get(clazz = Analytics::class, qualifier = null, parameters = null)
        )
}
