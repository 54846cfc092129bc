/*
 * Stores feature flags in SharedPreferences as a string set of "name,minVersion" entries, and
 * reports a flag as on when the fixed version string compares at or above its minimum.
 * setFeatureFlags merges incoming configs into the stored map, prunes stale entries and writes the
 * whole set back. isFeatureFlagEnabled rereads the set on every call.
 */
package com.briratia.hau.food.application.featureflag.business

import android.content.SharedPreferences
import com.briratia.hau.food.application.core.utils.compareVersionTo
import com.briratia.hau.food.application.featureflag.Feature
import com.briratia.hau.food.application.featureflag.model.FeatureFlagConfig
import com.briratia.hau.food.core.log.Log

class FeatureFlagPreferences(private val sharedPreferences: SharedPreferences) {

    private fun getFeatureFlagPreferences(): MutableMap<String, String> =
        sharedPreferences.getStringSet("key_feature_flags", emptySet())?.associate { value ->
            val keyValue = value.split(",")
            // Only the text before the first comma and after the last is kept, so an entry without
            // a comma maps the name to itself, and a repeated name keeps its last entry.
            keyValue.first() to keyValue.last()
        }?.toMutableMap() ?: mutableMapOf()

    private fun removeOldFlags(map: MutableMap<String, String>) {
        val featureFlagsToRemove = Feature.values().let { featureFlags ->
            map.filter { (id, minVersion) ->
                featureFlags.none { flag -> flag.name.lowercase() == id } && "01.045.01".compareVersionTo(minVersion) >= 0
            }
        }
        Log.d("Removing old flags: $featureFlagsToRemove")

        featureFlagsToRemove.forEach { (id) ->
            map.remove(id)
        }
    }

    /**
     * A flag with no stored entry is off.
     */
    fun isFeatureFlagEnabled(feature: Feature): Boolean = getFeatureFlagPreferences()[feature.name.lowercase()]?.let { minVersion ->
        "01.045.01".compareVersionTo(minVersion) >= 0
    } ?: false

    fun setFeatureFlags(flags: List<FeatureFlagConfig>) {
        // Incoming configs overwrite stored entries of the same name, while stored entries missing
        // from the list stay unless removeOldFlags drops them.
        val featureFlags = getFeatureFlagPreferences().apply {
            Log.d("Existing feature flags: $this")
            flags.forEach { flag ->
                put(flag.name.lowercase(), flag.minVersion)
            }
        }

        removeOldFlags(featureFlags)

        Log.d("Updated feature flags: $featureFlags")
        sharedPreferences
            .edit()
            .putStringSet("key_feature_flags", featureFlags.map { (key, value) -> "${key.lowercase()},$value" }.toSet())
            .apply()
    }
}
