package com.briratia.hau.food.application.featureflag

import java.util.EnumMap

/**
 * Decides at runtime whether a feature is enabled, based on the given providers.
 */
class RuntimeBehavior(providers: List<FeatureFlagProvider>) {
    /**
     * Built once, on the first query. EnumMap orders the groups by enum declaration, so Debug
     * providers come before Default ones, and a priority with no providers gets no group.
     */
    private val providersByPriority by lazy {
        if (providers.isEmpty()) {
            listOf()
        } else {
            // Example: if a Debug provider lacks the feature and a Default provider enables it,
            // the Default group decides and the result is true.
            providers.groupBy { it.priority }.toMap(EnumMap(FeatureFlagProviderPriority::class.java))
                .values
                .toList()
        }
    }

    /**
     * Gets a value indicating whether a given [Feature] is enabled.
     * This is the final decision of the behavior.
     *
     * @return `true` if the feature is enabled; otherwise, `false`.
     */
    fun isFeatureEnabled(feature: Feature): Boolean {
        // use the first group of providers, in priority order, that supports the feature
        val providerGroupThatContainsTheFeature = providersByPriority
            .firstOrNull { providerGroup ->
                providerGroup.any { it.hasFeature(feature) }
            }
            ?: return false

        // the requested feature might be supported by multiple providers,
        // thus we expect all providers to enable the feature; otherwise, treat the feature as disabled.
        return providerGroupThatContainsTheFeature.filter { provider ->
            // exclude providers that don't support the given feature
            provider.hasFeature(feature)
        }.all { provider ->
            // all providers must enable the feature.
            provider.isFeatureEnabled(feature)
        }
    }
}
