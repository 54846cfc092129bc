/*
 * Wires a CameraNotificationUseCase for Koin from the shopping-list camera download use case, the
 * notification manager and a CameraNotificationHandler. That handler type is the one
 * CameraNotificationHandlerFactory in this package builds around the Android context.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.camera.usecase.CameraNotificationUseCase
import com.briratia.hau.food.feature.camera.usecase.DownloadShoppingListCamerasUseCase
import com.briratia.hau.food.feature.camera.view.CameraNotificationHandler
import com.briratia.hau.food.feature.notification.business.NotificationManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for getting an [CameraNotificationUseCase] instance from koin.
 **/
internal object CameraNotificationUseCaseFactory : (Scope, ParametersHolder) -> CameraNotificationUseCase {
    /**
     * All three collaborators are fetched by type from the invoking scope, with no qualifier and
     * no parameters. If any of the three types, including the handler, cannot be resolved,
     * construction stops here with Koin's exception.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): CameraNotificationUseCase =
        CameraNotificationUseCase(
            downloadShoppingListCamerasUseCase = scope.get(
                clazz = DownloadShoppingListCamerasUseCase::class,
                qualifier = null,
                parameters = null
            ),
            notificationManager = scope.get(clazz = NotificationManager::class, qualifier = null, parameters = null),
            notificationHandler = scope.get(
                clazz = CameraNotificationHandler::class,
                qualifier = null,
                parameters = null
            )
        )
}
