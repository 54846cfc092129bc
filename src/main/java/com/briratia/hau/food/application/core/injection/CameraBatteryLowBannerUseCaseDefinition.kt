/*
 * Builds a CameraBatteryLowBannerUseCase for Koin by taking its two collaborators,
 * CameraPreferences and NotificationManager, from the resolving scope.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.camera.preferences.CameraPreferences
import com.briratia.hau.food.feature.camera.usecase.CameraBatteryLowBannerUseCase
import com.briratia.hau.food.feature.notification.business.NotificationManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CameraBatteryLowBannerUseCaseDefinition : (Scope, ParametersHolder) -> CameraBatteryLowBannerUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CameraBatteryLowBannerUseCase {
        // Each invoke constructs a new use case, and scope.get throws if either dependency has no
        // definition reachable from this scope.
        return CameraBatteryLowBannerUseCase(
            scope.get<CameraPreferences>(),
            scope.get<NotificationManager>(),
        )
    }
}
