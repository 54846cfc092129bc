/*
 * Turns a yes or no marketing consent answer into one of two analytics events, accept or decline,
 * each logged with the Context held here.
 */
package com.briratia.hau.food.feature.consent.usecase

import android.content.Context

import com.briratia.hau.food.feature.analytics.AppsFlyerAnalytics

class LogAppsFlyerMarketingConsentUseCase(private val context: Context) {
    operator fun invoke(isAccepted: Boolean) {
        if (isAccepted) {
            AppsFlyerAnalytics.MarketingConsentAccept.log(context)
        } else {
            AppsFlyerAnalytics.MarketingConsentDecline.log(context)
        }
    }
}
