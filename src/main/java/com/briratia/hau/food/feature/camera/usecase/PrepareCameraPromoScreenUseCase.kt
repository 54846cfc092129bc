/*
 * Decides whether the camera promo screen should be shown. As a side effect, it starts a
 * background download of the promo video when that video is not yet marked as preloaded. A
 * listener records a finished download in preferences, so a call that starts the download returns
 * false. Only a later call, after completion, can return true. With checkForPreloadOnly set, the
 * storage-profile requirement is skipped and the result is always false, so callers can trigger
 * only the preload.
 */
package com.briratia.hau.food.feature.camera.usecase

import android.net.Uri
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadRequest
import com.briratia.hau.food.application.featureflag.Feature
import com.briratia.hau.food.application.featureflag.RuntimeBehavior
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.camera.preferences.CameraPreferences
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListRepositoryInterface

/**
 * Prepares the camera promo screen by preloading the promo video.
 *
 * Returns true when the camera promo screen should be shown.
 */
class PrepareCameraPromoScreenUseCase(
    private val preferences: CameraPreferences,
    private val shoppingListRepository: ShoppingListRepositoryInterface,
    private val downloadManager: DownloadManager,
    private val runtimeBehavior: RuntimeBehavior,
    private val checkCameraAvailabilityUseCase: CheckCameraAvailabilityUseCase,
) {

    suspend operator fun invoke(checkForPreloadOnly: Boolean = false): Boolean {
        // Any one of the flag, shown or launch checks failing ends the call early, before lists
        // are read or a download is started.
        if (!runtimeBehavior.isFeatureEnabled(Feature.CameraPromoScreen) ||
            preferences.getCameraPromoScreenShown() || !checkCameraAvailabilityUseCase.isLaunched()
        ) {
            Log.i("Preconditions for camera promotion not met.")
            return false
        }

        val shoppingLists = shoppingListRepository.getLists()
        val isPromoVideoPreloaded = preferences.getPromoVideoPreloaded()
        // hasStorageProfile is nullable, so a null counts as not set up.
        val isHccSetUp = checkForPreloadOnly || shoppingLists.any { it.hasStorageProfile == true }
        val hasCamera = shoppingLists.any { it.hasCamera }

        Log.i(
            "Promo video is preloaded $isPromoVideoPreloaded, " +
                "storage is set up $isHccSetUp, has cameras $hasCamera"
        )

        if (!isPromoVideoPreloaded && isHccSetUp && !hasCamera) {
            val downloadRequest = DownloadRequest.Builder(VIDEO_URL, Uri.parse(VIDEO_URL)).build()
            // On STATE_COMPLETED the listener sets the preloaded flag that a later invoke reads. A
            // failure is only logged, so the next qualifying call tries again.
            downloadManager.addListener(object : DownloadManager.Listener {
                override fun onDownloadChanged(
                    downloadManager: DownloadManager,
                    download: Download,
                    finalException: Exception?
                ) {
                    when (download.state) {
                        Download.STATE_COMPLETED -> {
                            preferences.setPromoVideoAsPreloaded()
                            Log.d("Successfully preloaded promo video.")
                        }

                        Download.STATE_FAILED -> {
                            Log.e("Unable to preload promo video: ${download.failureReason}")
                        }

                        else -> {
                            Log.i("Promo video download state: ${download.state}")
                        }
                    }
                }
            })
            downloadManager.addDownload(downloadRequest)
            // Resuming makes the manager process the added request even if its downloads were
            // paused.
            downloadManager.resumeDownloads()
        }

        // Example: preloaded, storage set up, no camera and not preload-only gives true; any
        // camera in any list gives false.
        return isPromoVideoPreloaded && isHccSetUp && !checkForPreloadOnly && !hasCamera
    }

    companion object {
        private const val VIDEO_URL = "https://player.vimeo.com/external/737864611.m3u8" +
            "?s=VIMEO_SIGNATURE_PLACEHOLDER"
    }
}
