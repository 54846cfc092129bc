/*
 * Tries to unlock a feature flag with a password the user typed. On success it sends an analytics
 * event and writes an info log; on failure it writes a warning. The caller gets the unlocked
 * Feature or null.
 */
package com.briratia.hau.food.feature.profile.business

import com.briratia.hau.food.application.featureflag.BuildVariantFeatureFlagProvider
import com.briratia.hau.food.application.featureflag.Feature
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.core.log.Log

class EnableFeatureUseCase(
    private val featureFlagProvider: BuildVariantFeatureFlagProvider,
    private val analytics: Analytics
) {

    operator fun invoke(password: String): Feature? {
        // The provider's result alone decides the path: a non-null feature is tracked and
        // returned, and null only logs a warning.
        val feature = featureFlagProvider.enableFeature(password)
        if (feature != null) {
            analytics.logEvent(UserEnabledFeatureAnalyticsEvent(feature))
            Log.i("User has successfully enabled ${feature.name} feature.")
            return feature
        } else {
            Log.w("User has tried to unlock feature with an invalid password.")
        }
        return null
    }

}
