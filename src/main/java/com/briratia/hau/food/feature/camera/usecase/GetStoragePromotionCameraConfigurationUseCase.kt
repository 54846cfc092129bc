/*
 * Builds the camera promotion entries for storage from remote configuration when the CameraPromo
 * feature flag is on. Each configured entry is converted and kept only if it is valid and its
 * availability matches the camera launch state. A null result means no promotion is shown.
 */
package com.briratia.hau.food.feature.camera.usecase

import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.application.featureflag.Feature
import com.briratia.hau.food.application.featureflag.RuntimeBehavior
import com.briratia.hau.food.feature.storage.business.model.StorageCameraPromoCountryAvailability
import com.briratia.hau.food.feature.storage.view.storage.StoragePromotionConfiguration

class GetStoragePromotionCameraConfigurationUseCase(
    private val remoteConfig: RemoteConfig,
    private val checkCameraAvailabilityUseCase: CheckCameraAvailabilityUseCase,
    private val runtimeBehavior: RuntimeBehavior
) {
    operator fun invoke(): List<StoragePromotionConfiguration>? {
        if (!runtimeBehavior.isFeatureEnabled(Feature.CameraPromo)) return null

        // Both a missing config and a fully filtered result become null, so callers never receive
        // an empty list.
        return remoteConfig.cameraPromoConfiguration
            ?.map { config -> config.toPromotionConfiguration() }
            ?.filter { it.isValid && filterAvailability(it.availability) }
            ?.takeIf { it.isNotEmpty() }
    }

    private fun filterAvailability(availability: StorageCameraPromoCountryAvailability): Boolean {
        // Used as an expression, this when must cover every enum value, so a new availability
        // value will not compile until it is mapped here.
        return when (availability) {
            StorageCameraPromoCountryAvailability.PRE_LAUNCH -> checkCameraAvailabilityUseCase.isInPreLaunch()
            StorageCameraPromoCountryAvailability.LAUNCHED -> checkCameraAvailabilityUseCase.isLaunched()
        }
    }
}
