/*
 * Registers the camera calibration feature's dependencies into a Koin module that the caller
 * passes in. The router, state machine, long-polling API factory and web service are singletons
 * shared by every resolver. The view model and the latest-image download use case are factories
 * rebuilt on each request, so each view model gets a fresh use case but the same state machine.
 * The state machine needs a CoroutineScope registered elsewhere under the
 * APPLICATION_COROUTINE_SCOPE name.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.calibration.business.CameraCalibrationViewModel
import com.briratia.hau.food.feature.calibration.business.api.CameraLongPollingWebApiFactory
import com.briratia.hau.food.feature.calibration.business.api.CameraLongPollingWebService
import com.briratia.hau.food.feature.calibration.business.statemachine.CalibrationStateMachineInterface
import com.briratia.hau.food.feature.calibration.business.statemachine.CameraCalibrationStateMachine
import com.briratia.hau.food.feature.calibration.usecase.DownloadLatestCameraImageUseCase
import com.briratia.hau.food.feature.calibration.view.CameraCalibrationRouter
import kotlinx.coroutines.CoroutineScope
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind

internal object CameraCalibrationModuleBlock : (Module) -> Unit {

    override fun invoke(module: Module) {
        with(module) {
            single { CameraCalibrationRouter() }

            // bind makes requests for CalibrationStateMachineInterface resolve to this same single
            // instance rather than creating a second one.
            single {
                CameraCalibrationStateMachine(
                    scope = get<CoroutineScope>(named("APPLICATION_COROUTINE_SCOPE"))
                )
            } bind CalibrationStateMachineInterface::class

            single {
                CameraLongPollingWebApiFactory(
                    hostFactory = get(),
                    configuration = get()
                )
            }

            single {
                CameraLongPollingWebService(get())
            }

            factory {
                CameraCalibrationViewModel(
                    calibrationStateMachine = get(),
                    router = get(),
                    remoteConfig = get(),
                    downloadCameraUseCase = get(),
                    downloadLatestCameraImageUseCase = get(),
                    analytics = get(),
                    storagePreferences = get(),
                    cameraVideos = get()
                )
            }

            factory {
                DownloadLatestCameraImageUseCase(
                    cameraWebService = get(),
                    cameraRepository = get(),
                    remoteConfig = get(),
                    hostFactory = get()
                )
            }
        }
    }
}
