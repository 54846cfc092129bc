/*
 * Answers feature-flag queries at default priority. isFeatureEnabled ORs together plain
 * preferences, password-unlocked preferences and, for some flags, development settings.
 * enableFeature passes a password to the password preferences and returns whatever Feature, or
 * null, that call returns.
 */
package com.briratia.hau.food.featureflag

import com.briratia.hau.food.application.develop.DevelopmentSettings
import com.briratia.hau.food.application.featureflag.BuildVariantFeatureFlagProvider
import com.briratia.hau.food.application.featureflag.Feature
import com.briratia.hau.food.application.featureflag.FeatureFlagProviderPriority
import com.briratia.hau.food.application.featureflag.business.FeatureFlagPreferences
import com.briratia.hau.food.application.featureflag.business.FeatureFlagWithPasswordPreferences

class ReleaseFeatureFlagProvider(
    private val devSettings: DevelopmentSettings,
    private val featureFlagPreferences: FeatureFlagPreferences,
    private val featureFlagWithPasswordPreference: FeatureFlagWithPasswordPreferences,
) : BuildVariantFeatureFlagProvider {
    override val priority: FeatureFlagProviderPriority = FeatureFlagProviderPriority.Default

    /**
     * Every branch returns true, so this provider claims every Feature. There is no else, so
     * adding a Feature stops compilation until it gets a branch here and in isFeatureEnabled.
     */
    override fun hasFeature(feature: Feature): Boolean = when (feature) {
        Feature.Camera -> true
        Feature.DevSettings -> true
        Feature.CameraPromo -> true
        Feature.StoreTags -> true
        Feature.DeltaBuyLocation -> true
        Feature.CameraPromoScreen -> true
        Feature.NewRecommendations -> true
    }

    /**
     * One true source enables a flag. For example, Camera is on when the development setting is on
     * even if both preference stores say off.
     */
    override fun isFeatureEnabled(feature: Feature): Boolean = when (feature) {
        Feature.Camera -> featureFlagPreferences.isFeatureFlagEnabled(Feature.Camera) || featureFlagWithPasswordPreference.isFeatureFlagEnabled(Feature.Camera) || devSettings.isCameraFeatureEnabled
        // DevSettings skips plain preferences, so only developer mode or a password unlock turns
        // it on.
        Feature.DevSettings -> devSettings.isDeveloperModeEnabled || featureFlagWithPasswordPreference.isFeatureFlagEnabled(Feature.DevSettings)
        Feature.CameraPromo -> featureFlagPreferences.isFeatureFlagEnabled(Feature.CameraPromo) || featureFlagWithPasswordPreference.isFeatureFlagEnabled(Feature.CameraPromo)
        // Hard-coded on, like NewRecommendations, with no source consulted.
        Feature.StoreTags -> true
        Feature.DeltaBuyLocation -> featureFlagPreferences.isFeatureFlagEnabled(Feature.DeltaBuyLocation) || featureFlagWithPasswordPreference.isFeatureFlagEnabled(Feature.DeltaBuyLocation)
        Feature.CameraPromoScreen -> featureFlagPreferences.isFeatureFlagEnabled(Feature.CameraPromoScreen) || featureFlagWithPasswordPreference.isFeatureFlagEnabled(Feature.CameraPromoScreen)
        Feature.NewRecommendations -> true
    }

    override fun enableFeature(password: String): Feature? = featureFlagWithPasswordPreference.enableFeature(password)
}
