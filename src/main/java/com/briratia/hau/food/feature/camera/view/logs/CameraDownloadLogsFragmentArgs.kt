/*
 * Holds the download-logs screen's navigation argument and rebuilds it from a Bundle.
 */
package com.briratia.hau.food.feature.camera.view.logs

import android.os.Bundle

import androidx.navigation.NavArgs

data class CameraDownloadLogsFragmentArgs(
  val cameraId: String? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CameraDownloadLogsFragmentArgs {
      bundle.classLoader = CameraDownloadLogsFragmentArgs::class.java.classLoader
      val __cameraId : String?
      if (bundle.containsKey("cameraId")) {
        __cameraId = bundle.getString("cameraId")
      } else {
        __cameraId = null
      }
      return CameraDownloadLogsFragmentArgs(__cameraId)
    }
  }
}
