/*
 * Analytics event for a password-unlocked Feature; its identifier appends the lowercased feature
 * name, so BETA yields enable_feature_with_password_beta.
 */
package com.briratia.hau.food.feature.profile.business

import com.briratia.hau.food.application.featureflag.Feature
import com.briratia.hau.food.core.analytics.AnalyticsEvent

class UserEnabledFeatureAnalyticsEvent(private val feature: Feature) : AnalyticsEvent() {
    override val identifier: String
        get() = "enable_feature_with_password_${feature.name.lowercase()}"
}
