/*
 * Defines a singleton analytics event with the fixed identifier mark_active_usability_user.
 */
package com.briratia.hau.food.feature.about.business.analytics

import com.briratia.hau.food.core.analytics.AnalyticsEvent

object RegisterUsabilityTestUserAnalytics : AnalyticsEvent() {
    override val identifier = "mark_active_usability_user"
}
