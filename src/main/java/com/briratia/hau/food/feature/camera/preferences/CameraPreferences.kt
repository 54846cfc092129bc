/*
 * Persists camera-feature UI flags and per-camera values in a SharedPreferences instance that the
 * caller supplies. Global flags use fixed keys. Per-camera values build their key by appending the
 * camera's stringValue to a prefix through private extension properties, so each camera gets its
 * own entry. Reads fall back to defaults when a key is absent. Every write goes through
 * edit().apply(), which updates the in-memory values at once and writes to disk in the background.
 */
package com.briratia.hau.food.feature.camera.preferences

import android.content.SharedPreferences
import com.briratia.hau.food.feature.camera.repository.CameraId

class CameraPreferences(private val sharedPreferences: SharedPreferences) {

  fun getCameraPromoScreenShown(): Boolean =
      sharedPreferences.getBoolean(CAMERA_PROMO_SCREEN_SHOWN, false)

  /**
   * This flag only ever moves one way: there is no setter back to false, so once set it stays true
   * until the preferences are cleared.
   */
  fun setCameraPromoScreenShown() =
      sharedPreferences.edit().putBoolean(CAMERA_PROMO_SCREEN_SHOWN, true).apply()

  fun getPromoVideoPreloaded(): Boolean =
      sharedPreferences.getBoolean(CAMERA_PROMO_VIDEO_PRELOADED, false)

  fun setPromoVideoAsPreloaded() =
      sharedPreferences.edit().putBoolean(CAMERA_PROMO_VIDEO_PRELOADED, true).apply()

  /**
   * Returns null for a camera that has never had an image URL saved.
   */
  fun getLastSuccessfulImage(cameraId: CameraId): String? =
      sharedPreferences.getString(cameraId.lastSuccessfulImageKey, null)

  fun setLastSuccessfulImage(cameraId: CameraId, imageUrl: String) =
      sharedPreferences.edit().putString(cameraId.lastSuccessfulImageKey, imageUrl).apply()

  /**
   * Defaults to true, so the reposition banner shows for a camera until false is stored for it.
   */
  fun getShouldShowCameraRepositionBanner(cameraId: CameraId): Boolean =
      sharedPreferences.getBoolean(cameraId.repositionKey, true)

  fun setShouldShowCameraRepositionBanner(cameraId: CameraId, value: Boolean) =
      sharedPreferences.edit().putBoolean(cameraId.repositionKey, value).apply()

  /**
   * Returns INITIAL_PACKAGE_NUMBER, which is -1, when no number has been stored for this camera.
   */
  fun getCameraRepositoryBannerImagePackageNumber(cameraId: CameraId): Int =
      sharedPreferences.getInt(cameraId.repositionImageKey, INITIAL_PACKAGE_NUMBER)

  fun setCameraRepositionBannerImagePackageNumber(cameraId: CameraId, packageNumber: Int) =
      sharedPreferences.edit().putInt(cameraId.repositionImageKey, packageNumber).apply()

  fun getCameraSneakPeekScreenShown(): Boolean =
      sharedPreferences.getBoolean(CAMERA_SNEAK_PEAK_SCREEN_SHOWN, false)

  fun setCameraSneakPeekScreenShown() =
      sharedPreferences.edit().putBoolean(CAMERA_SNEAK_PEAK_SCREEN_SHOWN, true).apply()

  /**
   * When set to true, camera's battery status information will be shown to the user.
   */
  var shouldShowCameraLowBatteryBanner: Boolean
    get() = sharedPreferences.getBoolean(KEY_SHOULD_SHOW_LOW_BATTERY_BANNER, false)
    set(value) = sharedPreferences.edit().putBoolean(KEY_SHOULD_SHOW_LOW_BATTERY_BANNER, value).apply()

  /**
   * Dismiss counter of camera's battery status information banner.
   */
  var cameraLowBatteryBannerDismissCounter: Int
    get() = sharedPreferences.getInt(KEY_CAMERA_LOW_BATTERY_BANNER_DISMISS_COUNTER, 0)
    set(value) = sharedPreferences.edit().putInt(KEY_CAMERA_LOW_BATTERY_BANNER_DISMISS_COUNTER, value).apply()

  /**
   * Whether the low battery info card has been shown.
   */
  var cameraLowBatteryCardShown: Boolean
    get() = sharedPreferences.getBoolean(KEY_CAMERA_LOW_BATTERY_CARD, false)
    set(value) = sharedPreferences.edit().putBoolean(KEY_CAMERA_LOW_BATTERY_CARD, value).apply()

  private val CameraId.lastSuccessfulImageKey: String
    get() {
      // For a camera whose stringValue is "42", this yields "camera_last_successful_image_42".
      return "camera_last_successful_image_${stringValue}"
    }

  private val CameraId.repositionKey: String
    get() {
      // No separator is inserted, so a stringValue of "42" gives
      // "key_should_show_camera_reposition_banner42". The image-package key below is built the
      // same way.
      return "${KEY_SHOULD_SHOW_CAMERA_REPOSITION_BANNER}$stringValue"
    }

  private val CameraId.repositionImageKey: String
    get() {
      return "${KEY_CAMERA_REPOSITION_BANNER_IMAGE_PACKAGE_NUMBER}$stringValue"
    }

  companion object {
    private const val CAMERA_PROMO_SCREEN_SHOWN = "camera_promo_screen_shown"
    private const val CAMERA_PROMO_VIDEO_PRELOADED = "camera_promo_video_preloaded"
    /**
     * These stored key strings must stay unchanged, because altering one makes existing installs
     * read the default again.
     */
    private const val CAMERA_SNEAK_PEAK_SCREEN_SHOWN = "key_camera_sneak_peak_shown"
    private const val KEY_SHOULD_SHOW_CAMERA_REPOSITION_BANNER = "key_should_show_camera_reposition_banner"
    private const val KEY_CAMERA_REPOSITION_BANNER_IMAGE_PACKAGE_NUMBER = "key_camera_reposition_banner_image_package_number"
    private const val KEY_SHOULD_SHOW_LOW_BATTERY_BANNER = "key_should_show_camera_low_battery_banner"
    private const val KEY_CAMERA_LOW_BATTERY_BANNER_DISMISS_COUNTER = "key_camera_low_battery_banner_dismiss_counter"
    private const val KEY_CAMERA_LOW_BATTERY_CARD = "key_camera_low_battery_card_shown"

    private const val INITIAL_PACKAGE_NUMBER = -1
  }
}
