/*
 * Turns a list of CameraDetails into one Epoxy row model per camera, in list order. Each row's
 * status text and colour come from firmware update, charging state and battery level, with an
 * update in progress taking precedence. Tapping a row passes its camera id to
 * presentCameraDetails, and rows of updating cameras pulse their info view when bound.
 */
package com.briratia.hau.food.feature.shoppinglist.view

import android.content.Context
import android.view.View
import androidx.annotation.ColorInt
import com.airbnb.epoxy.TypedEpoxyController
import com.briratia.hau.food.core.color.ColorUtils
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.camera.business.model.CameraChargingState
import com.briratia.hau.food.feature.camera.repository.CameraDetails
import com.briratia.hau.food.feature.camera.repository.CameraId
import com.briratia.hau.food.feature.camera.view.details.TextPulsingAnimation
import com.briratia.hau.hngry.ListCameraBindingModel_
import com.briratia.hau.hngry.R

/**
 * Creates [ListCameraBindingModel_]s from [CameraDetails].
 */
internal class ShoppingListCameraController(
    private val context: Context,
    private val presentCameraDetails: (CameraId) -> Unit
) : TypedEpoxyController<List<CameraDetails>>() {

    /**
     * Epoxy calls this with the data given to setData, and the whole model list is rebuilt on each
     * call.
     */
    override fun buildModels(cameras: List<CameraDetails>) {
        buildCameraModels(cameras)
    }

    private fun buildCameraModels(cameras: List<CameraDetails>) {
        cameras.forEach { camera ->
            Log.d("buildCameraModels camera: $camera")
            // The model id is the camera id, so Epoxy can match rows across rebuilds.
            ListCameraBindingModel_()
                .id(camera.id.stringValue)
                .camera(camera)
                .cameraStatusText(
                    getCameraStatusText(camera.batteryLevel, camera.chargingState, camera.firmware?.isCameraUpdating == true)
                )
                .cameraStatusTextColor(
                    getCameraStatusTextColor(camera.batteryLevel, camera.chargingState.isCharging(), camera.firmware?.isCameraUpdating == true)
                )
                .clickListener { model, _, _, _ ->
                    presentCameraDetails(model.camera().id)
                }
                .onBind { _, holder, _ ->
                    if (camera.firmware?.isCameraUpdating == true) {
                        // This runs on every bind of an updating camera, so a rebound row starts a
                        // new animation on camera_info.
                        val cameraInfo: View = holder.dataBinding.root.findViewById(R.id.camera_info)
                        TextPulsingAnimation(cameraInfo).start()
                    }
                }.also { add(it) }
        }
    }

    /**
     * Updating wins over charging, so a charging camera that is updating shows only the updating
     * text. Otherwise batteryLevel fills either the charging string or the plain battery string.
     */
    private fun getCameraStatusText(batteryLevel: Int?, chargingState: CameraChargingState?, isUpdating: Boolean): String {
        return if (isUpdating) {
            context.getString(R.string.camera_detail_software_version_updating)
        } else {
            if (chargingState == CameraChargingState.CHARGING) {
                context.getString(R.string.camera_detail_battery_charging, batteryLevel)
            } else {
                context.getString(R.string.shopping_lists_detail_camera_battery, batteryLevel)
            }
        }
    }

    /**
     * Epoxy reports exceptions it handles itself here instead of throwing, and they are only
     * logged.
     */
    override fun onExceptionSwallowed(exception: RuntimeException) {
        Log.e(exception)
    }

    /**
     * Updating or charging always gives cameraBatteryCharging. Otherwise a level of 4 gives
     * textSignalRed03, while 5 or more gives textSecondary03.
     */
    @ColorInt
    private fun getCameraStatusTextColor(batteryLevel: Int, isCharging: Boolean, isUpdating: Boolean): Int {
        val colorAttr = if (isUpdating || isCharging) {
            R.attr.cameraBatteryCharging
        } else {
            if (batteryLevel < 5) R.attr.textSignalRed03 else R.attr.textSecondary03
        }
        return ColorUtils.getColor(context, colorAttr)
    }
}
