/*
 * Koin definition for CameraDownloadLogsViewModel: each of its five constructor arguments is
 * looked up in the scope by the type expected at that position.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.camera.business.CameraDownloadLogsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CameraDownloadLogsViewModelDefinition : (Scope, ParametersHolder) -> CameraDownloadLogsViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CameraDownloadLogsViewModel {
        // Koin throws here if any of the five types has no definition.
        return CameraDownloadLogsViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
