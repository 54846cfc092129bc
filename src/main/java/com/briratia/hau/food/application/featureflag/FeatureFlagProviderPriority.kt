package com.briratia.hau.food.application.featureflag

/**
 * The provider priority.
 */
enum class FeatureFlagProviderPriority {
    /**
     * Debug provider, consulted first.
     */
    Debug,

    /**
     * Default provider.
     */
    Default,
}
