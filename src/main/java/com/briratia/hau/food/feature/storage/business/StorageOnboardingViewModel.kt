/*
 * Handles leaving storage onboarding: dismissing only goes back, while skipping first logs the
 * page index being shown, then goes back.
 */
package com.briratia.hau.food.feature.storage.business

import androidx.lifecycle.ViewModel

import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.feature.storage.business.analytics.StorageAnalyticsEvent
import com.briratia.hau.food.feature.storage.view.onboarding.StorageOnboardingRouter

class StorageOnboardingViewModel(
    private val router: StorageOnboardingRouter,
    private val analytics: Analytics
) : ViewModel() {

    fun onDismissed() {
        router.goBack()
    }

    fun onSkipped(pageIndex: Int) {
        analytics.logEvent(StorageAnalyticsEvent.SkipStorageIntro(pageIndex))
        router.goBack()
    }
}
