/*
 * Supplies Koin with a PrepareCameraPromoScreenUseCase drawing on camera preferences, the shopping
 * list repository, a download manager, runtime behavior flags and the camera availability check.
 * The download manager is requested as the ExoPlayer offline DownloadManager class. The matching
 * Koin definition must be registered under that exact class for the lookup to succeed.
 */
package com.briratia.hau.food.application.core.injection

import com.google.android.exoplayer2.offline.DownloadManager
import com.briratia.hau.food.application.featureflag.RuntimeBehavior
import com.briratia.hau.food.feature.camera.preferences.CameraPreferences
import com.briratia.hau.food.feature.camera.usecase.CheckCameraAvailabilityUseCase
import com.briratia.hau.food.feature.camera.usecase.PrepareCameraPromoScreenUseCase
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListRepositoryInterface
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory for getting an [PrepareCameraPromoScreenUseCase] instance from koin.
 **/
internal object PrepareCameraPromoScreenUseCaseFactory : (Scope, ParametersHolder) -> PrepareCameraPromoScreenUseCase {
    /**
     * The shopping list repository is resolved through ShoppingListRepositoryInterface, so
     * whichever implementation is bound to that interface is the one injected. The params holder
     * is ignored, and every lookup is unqualified.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): PrepareCameraPromoScreenUseCase =
        PrepareCameraPromoScreenUseCase(
            preferences = scope.get(clazz = CameraPreferences::class, qualifier = null, parameters = null),
            shoppingListRepository = scope.get(clazz = ShoppingListRepositoryInterface::class, qualifier = null, parameters = null),
            downloadManager = scope.get(clazz = DownloadManager::class, qualifier = null, parameters = null),
            runtimeBehavior = scope.get(clazz = RuntimeBehavior::class, qualifier = null, parameters = null),
            checkCameraAvailabilityUseCase = scope.get(
                clazz = CheckCameraAvailabilityUseCase::class,
                qualifier = null,
                parameters = null
            )
        )
}
