/*
 * Creates PreloadCameraImagesUseCase from the scope's HostFactory and the Android Context that
 * Koin holds for the application.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.network.HostFactory
import com.briratia.hau.food.feature.camera.usecase.PreloadCameraImagesUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PreloadCameraImagesUseCaseDefinition : (Scope, ParametersHolder) -> PreloadCameraImagesUseCase {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PreloadCameraImagesUseCase {
        // Resolving this use case requires Koin to have been started with an Android context;
        // without one, scope.androidContext() throws.
        return PreloadCameraImagesUseCase(
            scope.get<HostFactory>(),
            scope.androidContext(),
        )
    }
}
