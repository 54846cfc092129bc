/*
 * Creates DownloadCameraLogsUseCase from the scope's CameraLogWebService and the Android Context
 * registered with Koin.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.camera.business.api.CameraLogWebService
import com.briratia.hau.food.feature.camera.usecase.DownloadCameraLogsUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DownloadCameraLogsUseCaseDefinition : (Scope, ParametersHolder) -> DownloadCameraLogsUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DownloadCameraLogsUseCase {
        // scope.androidContext() only succeeds if the Koin application was started with an Android
        // context; otherwise resolving this use case fails.
        return DownloadCameraLogsUseCase(
            scope.get<CameraLogWebService>(),
            scope.androidContext(),
        )
    }
}
