/*
 * Supplies Koin with a CameraNotificationHandler built on the Android context that Koin holds.
 * CameraNotificationUseCaseFactory resolves this handler by type.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.feature.camera.view.CameraNotificationHandler
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for getting an [CameraNotificationHandler] instance from koin.
 **/
internal object CameraNotificationHandlerFactory : (Scope, ParametersHolder) -> CameraNotificationHandler {
    /**
     * androidContext() throws if Koin was started without an Android context, so this factory
     * needs that context registered first. The params holder is unused.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): CameraNotificationHandler =
        CameraNotificationHandler(
            context = scope.androidContext()
        )
}
