/*
 * Wraps a Koin lookup of CameraNotificationUseCase in a zero-argument function, so callers can put
 * off resolving it until the use case is first needed.
 */
package com.briratia.hau.food.application.core.fcm

import android.content.ComponentCallbacks
import com.briratia.hau.food.feature.camera.usecase.CameraNotificationUseCase
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CameraNotificationUseCaseInject(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> CameraNotificationUseCase {

    /**
     * Nothing is cached here. Every call fetches the scope and resolves again, and Koin throws if
     * no matching definition exists.
     */
    override fun invoke(
    ): CameraNotificationUseCase =
        callbacks.getKoinScope().get(CameraNotificationUseCase::class, qualifier, parameters)
}
