package com.briratia.hau.food.feature.camera.business.promo

import androidx.lifecycle.ViewModel

import com.google.android.exoplayer2.offline.DownloadManager
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.feature.camera.preferences.CameraPreferences

internal class CameraPromoViewModel(
    private val downloadManager: DownloadManager,
    private val cameraPreferences: CameraPreferences,
    private val router: CameraPromoRouter,
    private val analytics: Analytics
) : ViewModel() {

    fun show() {
        // Marks the promo as shown on display, so leaving without tapping OK still counts as
        // shown.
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
        downloadManager.removeDownload("https://player.vimeo.com/external/VIDEO_ID.m3u8?s=VIDEO_SIGNATURE")
        // Navigation comes last, so the OK event is logged first.
        router.goBack()
    }
}
