/*
 * Drives the camera promo screen by exposing a one-value view-state flow and recording in camera
 * preferences that the screen was shown. It also logs analytics for the view, learn-more and OK
 * actions. Only the OK action removes the stored promo download and navigates back, while
 * learnMore logs its event and nothing else.
 */
package com.briratia.hau.food.feature.camera.business.promo

import androidx.lifecycle.ViewModel

import com.google.android.exoplayer2.offline.DownloadManager
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.feature.camera.preferences.CameraPreferences
import com.briratia.hau.food.feature.camera.view.promo.CameraPromoViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

internal class CameraPromoViewModel(
    private val downloadManager: DownloadManager,
    private val cameraPreferences: CameraPreferences,
    private val router: CameraPromoRouter,
    private val analytics: Analytics
) : ViewModel() {

    /** The promo screen starts with the Lottie animation; the screen moves on by itself. */
    val screenViewState: Flow<CameraPromoViewState> = flowOf(CameraPromoViewState.LOTTIE_ANIMATION)

    /**
     * Only records in preferences that the promo was shown and logs no event.
     */
    fun show() {
        cameraPreferences.setCameraPromoScreenShown()
    }

    fun logAllAnimationsShown() {
        analytics.logEvent(CameraPromoAnalyticsEvent.ViewEvent)
    }

    fun learnMore() {
        analytics.logEvent(CameraPromoAnalyticsEvent.LearnMoreEvent)
    }

    fun gotIt() {
        analytics.logEvent(CameraPromoAnalyticsEvent.OkEvent)
        // Drop the downloaded promo video
        downloadManager.removeDownload("https://player.vimeo.com/external/737864611.m3u8?s=VIMEO_SIGNATURE_PLACEHOLDER")
        // Navigation comes last, after the OK event is logged and the download removal is
        // requested.
        router.goBack()
    }
}
