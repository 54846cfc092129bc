/*
 * Backs the multi-page sales card dialog: bindUI loads the stored coupon into the view state and
 * starts the per-page timer. Each navigation callback logs analytics for the page being left.
 * onDismiss, onNext and onPrevious first log a view event for the current page with its visible
 * seconds, then a page-specific action event; onNext and onPrevious then restart the timer for the
 * next page. The coupon cached by bindUI supplies group and model for every event, so callbacks
 * that run before bindUI send nulls.
 */
package com.briratia.hau.food.feature.sales.business

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.briratia.hau.food.application.RemoteConfig
import com.briratia.hau.food.application.core.extensions.updateNow
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.feature.sales.business.analytics.ApplianceSalesCardAnalyticsEvent
import com.briratia.hau.food.feature.sales.model.Coupon
import java.util.concurrent.TimeUnit

class SalesCardDialogViewModel(
    private val salesPreferences: ApplianceSalesPreferences,
    private val remoteConfig: RemoteConfig,
    private val analytics: Analytics
) : ViewModel() {
    /**
     * Starts with empty strings so observers get a value even when no coupon is stored.
     */
    private val viewState = MutableLiveData(
        CardDialogViewState(
            couponCode = "",
            couponGroup = ""
        )
    )
    /**
     * A System.nanoTime stamp, meaningful only when subtracted from a later reading.
     */
    private var pageBecameVisible: Long = 0L
    private var coupon: Coupon? = null

    /**
     * Each call reloads the coupon and restarts the timer; with no stored coupon the state keeps
     * its previous values.
     */
    fun bindUI(): LiveData<CardDialogViewState> {
        resetPageExposureTime()
        val couponDetails = salesPreferences.getCouponDetails()
        this.coupon = couponDetails
        couponDetails?.let { coupon ->
            viewState.updateNow { state ->
                state.copy(couponCode = coupon.code, couponGroup = coupon.group)
            }
        }
        return viewState
    }

    fun getStoryDuration(): Long = remoteConfig.applianceSalesCardDisplayDuration

    /**
     * The story is marked seen for any page index, even those outside 0 to 2 that log nothing, so
     * canCardBeShown returns false afterwards. The close event is sent only after a view event and
     * carries the same duration.
     */
    fun onDismiss(page: Int) {
        salesPreferences.setStorySeen()
        val duration = getExposureTime()
        getViewEvent(page, duration)?.also {
            analytics.logEvent(it)
            when (page) {
                0 -> ApplianceSalesCardAnalyticsEvent.FirstCardClose(
                    coupon?.group,
                    coupon?.model,
                    duration
                )
                1 -> ApplianceSalesCardAnalyticsEvent.SecondCardClose(
                    coupon?.group,
                    coupon?.model,
                    duration
                )
                2 -> ApplianceSalesCardAnalyticsEvent.ThirdCardClose(
                    coupon?.group,
                    coupon?.model,
                    duration
                )
                else -> null
            }?.also { closeEvent ->
                analytics.logEvent(closeEvent)
            }
        }
    }

    /**
     * On page 2, or when isClick is false, only the view event is logged; the timer restarts even
     * when nothing was logged.
     */
    fun onNext(page: Int, isClick: Boolean) {
        val duration = getExposureTime()
        getViewEvent(page, duration)?.also {
            analytics.logEvent(it)
            if (isClick)
                when (page) {
                    0 -> ApplianceSalesCardAnalyticsEvent.FirstCardNextClick(
                        coupon?.group,
                        coupon?.model,
                        duration
                    )
                    1 -> ApplianceSalesCardAnalyticsEvent.SecondCardNextClick(
                        coupon?.group,
                        coupon?.model,
                        duration
                    )
                    else -> null
                }?.also { analytics.logEvent(it) }
        }
        resetPageExposureTime()
    }

    /**
     * Uses the duration passed by the caller rather than the internal timer, and neither logs a
     * view event nor restarts the timer.
     */
    fun onPause(page: Int, duration: Long) {
        when (page) {
            0 -> ApplianceSalesCardAnalyticsEvent.FirstCardPause(
                coupon?.group,
                coupon?.model,
                duration
            )
            1 -> ApplianceSalesCardAnalyticsEvent.SecondCardPause(
                coupon?.group,
                coupon?.model,
                duration
            )
            2 -> ApplianceSalesCardAnalyticsEvent.ThirdCardPause(
                coupon?.group,
                coupon?.model,
                duration
            )
            else -> null
        }?.also { analytics.logEvent(it) }
    }

    /**
     * Page 0 has no previous-click event and logs only its view event.
     */
    fun onPrevious(page: Int) {
        val duration = getExposureTime()
        getViewEvent(page, duration)?.also { viewEvent ->
            analytics.logEvent(viewEvent)
            when (page) {
                1 -> ApplianceSalesCardAnalyticsEvent.SecondCardPreviousClick(
                    coupon?.group,
                    coupon?.model,
                    duration
                )
                2 -> ApplianceSalesCardAnalyticsEvent.ThirdCardPreviousClick(
                    coupon?.group,
                    coupon?.model,
                    duration
                )
                else -> null
            }?.also { analytics.logEvent(it) }
        }
        resetPageExposureTime()
    }

    /**
     * Pages are zero-based; an index outside 0 to 2 returns null, which suppresses every event in
     * the callers that use this.
     */
    private fun getViewEvent(page: Int, duration: Long) = when (page) {
        0 -> ApplianceSalesCardAnalyticsEvent.FirstCardView(
            coupon?.group,
            coupon?.model, duration
        )
        1 -> ApplianceSalesCardAnalyticsEvent.SecondCardView(
            coupon?.group,
            coupon?.model,
            duration
        )
        2 -> ApplianceSalesCardAnalyticsEvent.ThirdCardView(
            coupon?.group,
            coupon?.model,
            duration
        )
        else -> null
    }

    /**
     * getExposureTime truncates, so a page visible for 2,900,000,000 ns is logged as 2 seconds.
     */
    private fun resetPageExposureTime() {
        pageBecameVisible = System.nanoTime()
    }

    // Seconds since the current page became visible
    private fun getExposureTime() =
        TimeUnit.NANOSECONDS.toSeconds(System.nanoTime() - pageBecameVisible)

    /**
     * Holds only what the dialog displays; the coupon model is read from the cached coupon for
     * analytics only.
     */
    data class CardDialogViewState(
        val couponCode: String,
        val couponGroup: String
    )
}
