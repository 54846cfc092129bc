package com.briratia.hau.food.application.featureflag

/**
 * A feature flag provider that depends on the build variant.
 */
interface BuildVariantFeatureFlagProvider : FeatureFlagProvider
