package com.briratia.hau.food.application.featureflag

/**
 * A feature flag provider to enable or disable a feature.
 */
interface FeatureFlagProvider {
    /**
     * Gets the priority of the provider.
     */
    val priority: FeatureFlagProviderPriority

    /**
     * `true` if a given [feature] is enabled; otherwise, `false`.
     */
    fun isFeatureEnabled(feature: Feature): Boolean

    /**
     * `true` if a given [feature] is supported by the provider; otherwise, `false`.
     */
    fun hasFeature(feature: Feature): Boolean

    /**
     * Enables a given [feature].
     * @returns the enabled [Feature].
     */
    fun enableFeature(feature: String): Feature?
}
