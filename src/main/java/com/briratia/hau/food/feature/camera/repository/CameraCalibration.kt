/*
 * Holds a camera's calibration, whose cropping may be null.
 */
package com.briratia.hau.food.feature.camera.repository

data class CameraCalibration(
  val cropping: CameraCropping?,
)
