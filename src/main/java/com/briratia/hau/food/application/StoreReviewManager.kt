/*
 * Decides when to prompt for a store review and keeps every counter and timestamp in
 * ApplicationPreferences so they persist. onAppOpened counts openings that pass the day check, and
 * onUserIdle waits until enough have built up. askForReview then rechecks its gates, updates the
 * counters and posts the support email to observers of askForReviewLiveData.
 */
package com.briratia.hau.food.application

import com.briratia.hau.food.core.extensions.daysBetween
import com.briratia.hau.food.core.livedata.SingleLiveEvent
import com.briratia.hau.food.core.log.Log
import org.threeten.bp.OffsetDateTime

class StoreReviewManager(
        private val applicationPreferences: ApplicationPreferences,
        private val remoteConfig: RemoteConfig
) {

    val askForReviewLiveData = SingleLiveEvent<String>()

    /**
     * All three gates must hold, and a negative maxReviewRequests removes the count cap. Example:
     * with a cap of 3 and timesAskedReview at 3 the result is false, but with a cap of -1 it stays
     * true. The && short-circuits, so once the app is reviewed the delay check and its write never
     * run.
     */
    private fun canAskForReview(): Boolean =
            !alreadyReviewed
                    && minimumReviewDelayTimePassed()
                    && (timesAskedReview < remoteConfig.maxReviewRequests || remoteConfig.maxReviewRequests < 0)

    /**
     * These properties read and write straight through to ApplicationPreferences, so their values
     * survive new instances and restarts.
     */
    private var alreadyReviewed
        get() = applicationPreferences.alreadyReviewed.get()
        set(value) = applicationPreferences.alreadyReviewed.put(value)

    private var appOpenedCount
        get() = applicationPreferences.appOpenedCount.get()
        set(value) = applicationPreferences.appOpenedCount.put(value)

    private var lastAppOpening
        get() = applicationPreferences.lastAppOpening.get()
        set(value) =applicationPreferences.lastAppOpening.put(value)

    private var lastReviewRequest
        get() = applicationPreferences.lastReviewRequest.get()
        set(value) = applicationPreferences.lastReviewRequest.put(value)

    private var timesAskedReview
        get() = applicationPreferences.timesAskedReview.get()
        set(value) = applicationPreferences.timesAskedReview.put(value)

    private fun isReviewToBeDisplayed() = appOpenedCount >= remoteConfig.reviewAppLaunchTimes

    /**
     * If no request time is stored yet, it stores now, so the delay is measured from the first
     * check rather than from install.
     */
    private fun minimumReviewDelayTimePassed(): Boolean {
        if (!applicationPreferences.lastReviewRequest.exists()) {
            lastReviewRequest = OffsetDateTime.now()
        }

        val now = OffsetDateTime.now()
        return daysBetween(lastReviewRequest, now) >= remoteConfig.reviewDaysBetweenRequests
    }

    fun askForReview() {
        if (!canAskForReview()) return
        Log.d("Requesting app review")
        // Resetting the count means another reviewAppLaunchTimes counted openings are needed
        // before onUserIdle asks again.
        appOpenedCount = 0
        timesAskedReview = timesAskedReview + 1
        lastReviewRequest = OffsetDateTime.now()

        askForReviewLiveData.postValue(remoteConfig.supportEmail)
    }

    fun onAppOpened() {
        Log.d("onAppOpened")
        if (!canAskForReview()) return

        val now = OffsetDateTime.now()

        // An opening is skipped when daysBetween reports no gap since the last counted one. After
        // resetReview, lastAppOpening reads back its construction fallback.
        if (daysBetween(now, lastAppOpening) == 0L) {
            return
        }
        Log.d("onAppOpened - times increased")
        lastAppOpening = now
        appOpenedCount = appOpenedCount + 1
    }

    fun onAppReviewed() {
        Log.d("App already reviewed")
        alreadyReviewed = true
    }

    fun onUserIdle() {
        if (isReviewToBeDisplayed()) {
            askForReview()
        }
    }

    fun resetReview() {
        Log.i("Reset review preferences.")
        alreadyReviewed = false
        timesAskedReview = 0
        appOpenedCount = 0
        applicationPreferences.lastReviewRequest.delete()
        applicationPreferences.lastAppOpening.delete()
    }
}
