/*
 * Collects camera details from a flow and mirrors each non-null emission into the view model. For
 * each emission it first stores a CameraDetailsUpdate holding the id and name on the view model,
 * then calls checkForBanner with the details, and finally applies a single updateNow copy of the
 * view state. That copy takes the detail fields and asks the view model's two banner use cases
 * whether to show their banners.
 */
package com.briratia.hau.food.feature.camera.business

import com.briratia.hau.food.application.core.extensions.updateNow
import com.briratia.hau.food.feature.camera.repository.CameraDetails
import com.briratia.hau.food.feature.camera.repository.CameraId
import kotlinx.coroutines.flow.FlowCollector

internal class CameraDetailsViewModelObserveCameraDetails11(
    private val viewModel: CameraDetailsViewModel,
    private val id: CameraId,
) : FlowCollector<CameraDetails?> {
    override suspend fun emit(details: CameraDetails?) {
        // A null emission is skipped, so the update, the banner check and the state all keep their
        // last values.
        details ?: return
        viewModel.cameraUpdate = CameraDetailsViewModel.CameraDetailsUpdate(id, details.name)
        viewModel.checkForBanner(details)
        viewModel.viewState.updateNow {
            // Firmware fields become null when firmware is absent, isCameraUpdating falls back to
            // false, and a missing image passes -1 as latestImageNr to the reposition use case.
            copy(
                cameraName = details.name,
                cameraImage = details.image,
                batteryLevel = details.batteryLevel,
                chargingState = details.chargingState,
                localCropUri = details.localCropUri,
                ssid = details.ssid,
                cameraSoftwareUpdateDate = details.firmware?.updateDate,
                installedSoftwareVersion = details.firmware?.installedVersion,
                availableSoftwareVersion = details.firmware?.availableVersion,
                isCameraUpdating = details.firmware?.isCameraUpdating ?: false,
                fallbackUrl = details.fallbackUrl,
                showCameraBatteryLowBanner = viewModel.cameraBatteryLowBannerUseCase(details.isBatteryLow),
                isCameraBatteryLow = details.isBatteryLow,
                showCameraRepositionBanner = viewModel.cameraRepositionBannerUseCase(
                    id = details.id,
                    isCharging = details.chargingState.isCharging,
                    latestImageNr = details.image?.latestImagePackageNr ?: -1
                ),
            )
        }
    }
}
