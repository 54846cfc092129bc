/*
 * Checks that feature flags from Firebase Remote Config switch features by each flag's Android
 * minimum version. The test stores a feature_flags value with two flags, launches the app so the
 * main screen fetches it, then queries RuntimeBehavior.
 */
package com.briratia.hau.food.application.featureflag

import com.briratia.hau.food.testing.AppTest
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertFalse
import org.junit.Test
import org.koin.core.context.GlobalContext

class RemoteFeatureFlagsTest : AppTest() {

    @Test
    fun fetchedFlagsSwitchFeaturesFromTheirMinimumVersion() {
        FirebaseRemoteConfig.setRemoteValue(
            "feature_flags",
            """{"v1":[{"name":"CameraPromo","android":"01.045.01"},{"name":"DeltaBuyLocation","android":"01.046.00"}]}"""
        )
        launch() // the main screen's start fetches and activates the remote config
        val behavior = GlobalContext.get().get<RuntimeBehavior>()
        // Waiting covers the asynchronous fetch and activation. Only the flag with the lower
        // minimum version is expected to be on.
        await { behavior.isFeatureEnabled(Feature.CameraPromo) }
        assertFalse(behavior.isFeatureEnabled(Feature.DeltaBuyLocation))
    }
}
