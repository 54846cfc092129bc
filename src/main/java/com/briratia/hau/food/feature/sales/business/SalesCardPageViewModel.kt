/*
 * Drives one sales coupon card page. bindUI records when the page became visible, loads the stored
 * coupon and publishes its code, group and the remote-config CTA domain through LiveData. copyCode
 * and onCtaButtonClicked read the coupon and timestamp that bindUI sets, so bindUI must run first.
 * Before that, the coupon is null and elapsed time is measured from nanoTime's arbitrary origin.
 * Card positions 0, 1 and 2 map to the first, second and third card analytics events.
 */
package com.briratia.hau.food.feature.sales.business

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.application.core.extensions.updateNow
import com.briratia.hau.food.application.core.repository.ClipboardController
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.feature.sales.business.analytics.ApplianceSalesCardAnalyticsEvent
import com.briratia.hau.food.feature.sales.model.Coupon
import java.util.concurrent.TimeUnit

class SalesCardPageViewModel(
    private val salesPreferences: ApplianceSalesPreferences,
    private val clipboardController: ClipboardController,
    private val remoteConfig: RemoteConfig,
    private val analytics: Analytics
) : ViewModel() {

    data class CardPageViewState(
        val couponCode: String,
        val couponGroup: String,
        val landingPageUrl: String,
    )

    /**
     * Starts with empty strings so observers get a value before bindUI runs. These values stay in
     * place when no coupon is stored.
     */
    private val viewState = MutableLiveData(
        CardPageViewState(
            "",
            "",
            ""
        )
    )

    private var coupon: Coupon? = null

    /**
     * The nanoTime stamp taken in bindUI, and 0 until then. Elapsed times are differences from it,
     * so only the interval has meaning.
     */
    private var pageBecameVisible: Long = 0

    private fun getExposureTime(): Long {
        // Converts to whole seconds by truncation, so 2.9e9 ns reports 2.
        return TimeUnit.NANOSECONDS.toSeconds(System.nanoTime() - pageBecameVisible)
    }

    /**
     * Returns null for any position outside 0 to 2. That null makes onCtaButtonClicked return
     * without logging anything.
     */
    private fun getViewEvent(cardPosition: Int, timeTillAction: Long) = when (cardPosition) {
        0 -> ApplianceSalesCardAnalyticsEvent.FirstCardView(
            coupon?.group, coupon?.model, timeTillAction
        )
        1 -> ApplianceSalesCardAnalyticsEvent.SecondCardView(
            coupon?.group, coupon?.model, timeTillAction
        )
        2 -> ApplianceSalesCardAnalyticsEvent.ThirdCardView(
            coupon?.group, coupon?.model, timeTillAction
        )
        else -> null
    }

    /**
     * Every call resets the visibility stamp and re-reads the coupon, so exposure times restart
     * whenever the page is bound again.
     */
    fun bindUI(): LiveData<CardPageViewState> {
        pageBecameVisible = System.nanoTime()
        coupon = salesPreferences.getCouponDetails()
        // Without a stored coupon the state is left untouched and keeps its earlier values.
        coupon?.let { couponDetails ->
            viewState.updateNow { state ->
                state.copy(
                    couponCode = couponDetails.code,
                    couponGroup = couponDetails.group,
                    landingPageUrl = remoteConfig.applianceSalesCtaDomain
                )
            }
        }
        return viewState
    }

    fun copyCode(isLastCard: Boolean) {
        // The clipboard is written only when a coupon is loaded. The last-card event below is
        // logged either way, with a null group and model if there is no coupon.
        coupon?.let { clipboardController.setPrimaryClip(it.code) }
        if (isLastCard) {
            // Only a third-card copy event exists. isLastCard alone selects it, whatever the
            // card's real position.
            analytics.logEvent(ApplianceSalesCardAnalyticsEvent.ThirdCardCopyClick(
                coupon?.group, coupon?.model, getExposureTime()
            ))
        }
    }

    fun onCtaButtonClicked(cardPosition: Int) {
        // Computed once, so the view event and the CTA event carry the same number of seconds.
        val exposureTime = getExposureTime()
        // The view event is logged before the CTA event. An unknown position stops here, so
        // neither event is sent.
        val viewEvent = getViewEvent(cardPosition, exposureTime) ?: return
        analytics.logEvent(viewEvent)

        val ctaEvent = when (cardPosition) {
            0 -> ApplianceSalesCardAnalyticsEvent.FirstCardCtaClick(
                coupon?.group, coupon?.model, exposureTime
            )
            1 -> ApplianceSalesCardAnalyticsEvent.SecondCardCtaClick(
                coupon?.group, coupon?.model, exposureTime
            )
            2 -> ApplianceSalesCardAnalyticsEvent.ThirdCardCtaClick(
                coupon?.group, coupon?.model, exposureTime
            )
            else -> null
        }

        ctaEvent?.let { event -> analytics.logEvent(event) }
    }
}
