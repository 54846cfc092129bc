/*
 * Holds an immutable snapshot of one camera's state. Battery, image package, firmware and similar
 * data are nullable because they may be absent. isBatteryLow treats a missing battery level as not
 * low.
 */
package com.briratia.hau.food.feature.camera.repository

import com.briratia.hau.food.feature.camera.business.model.CameraChargingState
import com.briratia.hau.food.feature.camera.business.model.CameraImageQuality
import com.briratia.hau.food.feature.camera.business.model.HingePosition
import org.threeten.bp.OffsetDateTime
import java.util.UUID

data class Camera(
  val id: CameraId,
  val name: String,
  val shoppingListId: UUID,
  val latestImagePackageNr: Int?,
  val packageTimestamp: OffsetDateTime?,
  val batteryChargingLevel: Int?,
  val batteryChargingState: CameraChargingState?,
  val ssid: String?,
  val calibration: CameraCalibration?,
  val latestImageQuality: CameraImageQuality,
  val localCropUri: String?,
  val hingePosition: HingePosition,
  val serialNumber: String?,
  val firmware: CameraFirmware?
) {
  /**
   * The threshold is inclusive: a level of 5 counts as low and 6 does not.
   */
  fun isBatteryLow():Boolean = batteryChargingLevel != null && batteryChargingLevel <= 5

  companion object
}
