/*
 * Koin module that binds BuildVariantFeatureFlagProvider to a ReleaseFeatureFlagProvider built
 * from development settings and two feature flag preference stores. Koin resolves all three from
 * the container, so each needs a definition in the running Koin application.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.develop.DevelopmentSettings
import com.briratia.hau.food.application.featureflag.BuildVariantFeatureFlagProvider
import com.briratia.hau.food.application.featureflag.business.FeatureFlagPreferences
import com.briratia.hau.food.application.featureflag.business.FeatureFlagWithPasswordPreferences
import com.briratia.hau.food.featureflag.ReleaseFeatureFlagProvider
import org.koin.dsl.module

val buildVariantModule = module {
    // As a single, the provider is created lazily on first request and then shared by every
    // caller.
    single<BuildVariantFeatureFlagProvider> {
        ReleaseFeatureFlagProvider(
            get<DevelopmentSettings>(),
            get<FeatureFlagPreferences>(),
            get<FeatureFlagWithPasswordPreferences>()
        )
    }
}
