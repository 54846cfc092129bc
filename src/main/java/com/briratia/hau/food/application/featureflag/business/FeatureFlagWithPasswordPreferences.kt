/*
 * Keeps two string sets in SharedPreferences: the configured "name,password" pairs for
 * password-protected flags, and the flags a user unlocked, stored with the hash of the password
 * they entered. enableFeature hashes the input and records every configured flag whose value
 * equals that hash. setFeatureFlags replaces the configuration, then drops unlocked flags whose
 * name or password no longer match it. isFeatureFlagEnabled only checks whether the name is among
 * the unlocked flags.
 */
package com.briratia.hau.food.application.featureflag.business

import android.content.SharedPreferences
import com.briratia.hau.food.application.featureflag.Feature
import com.briratia.hau.food.application.featureflag.model.FeatureFlagWithPasswordConfig
import com.briratia.hau.food.core.extensions.sha256
import com.briratia.hau.food.core.log.Log

class FeatureFlagWithPasswordPreferences(private val sharedPreferences: SharedPreferences) {

    private fun getStringSetPreferences(key: String): MutableMap<String, String> =
        sharedPreferences.getStringSet(key, emptySet())?.associate { value ->
            val keyValue = value.split(",")
            // The name is the text before the first comma and the value the text after the last,
            // and a repeated name keeps its last entry.
            keyValue.first() to keyValue.last()
        }?.toMutableMap() ?: mutableMapOf()

    private fun removeInvalidPasswords(map: MutableMap<String, String>) {
        val featureFlagsWithPassword = getStringSetPreferences("key_feature_flags_with_password")
        val userEnabledFeaturesToRemove = map.filter { (id, password) ->
            !(featureFlagsWithPassword.containsKey(id) && featureFlagsWithPassword[id] == password)
        }

        Log.d("Removing user enabled features with invalid password: $userEnabledFeaturesToRemove")

        userEnabledFeaturesToRemove.forEach { (id) ->
            map.remove(id)
        }
    }

    private fun storeUserEnabledFlag(map: Map<String, String>) =
        sharedPreferences.edit().putStringSet(
            "key_user_enabled_features_with_password",
            map.map { (key, value) -> "${key.lowercase()},$value" }.toSet()
        ).apply()

    fun enableFeature(password: String): Feature? {
        val sha256Password = password.sha256()
        val featureFlagsWithPassword = getStringSetPreferences("key_feature_flags_with_password")
        val userEnabledFeaturesWithPassword = getStringSetPreferences("key_user_enabled_features_with_password")

        var enabledFeature: Feature? = null
        // Each matching flag is stored right away, so if several share the hash all are unlocked
        // and the last one iterated is returned. The result is null when none match.
        featureFlagsWithPassword.forEach { (featureName, configuredPassword) ->
            if (sha256Password == configuredPassword) {
                userEnabledFeaturesWithPassword[featureName] = sha256Password
                storeUserEnabledFlag(userEnabledFeaturesWithPassword)
                enabledFeature = Feature.feature(featureName)
            }
        }

        return enabledFeature
    }

    /**
     * Presence alone counts here because setFeatureFlags has already pruned entries whose password
     * is stale.
     */
    fun isFeatureFlagEnabled(feature: Feature) = getStringSetPreferences("key_user_enabled_features_with_password").containsKey(feature.name.lowercase())

    fun setFeatureFlags(flags: List<FeatureFlagWithPasswordConfig>) {
        Log.d("Updated feature flags with password: $flags")
        sharedPreferences
            .edit()
            .putStringSet("key_feature_flags_with_password", flags.map { "${it.name.lowercase()},${it.password}" }.toSet())
            .apply()

        // For flags that are enabled by the user (after entering the password),
        // this takes care about:
        // 1. If they are still valid (existing in the most current flag configuration)
        // 2. That they still have the most current password configured in the configuration, in case the password has changed.
        val userEnabledFeatureFlags = getStringSetPreferences("key_user_enabled_features_with_password")
        // apply() updates the in-memory preferences at once, so removeInvalidPasswords reads the
        // configuration written just above.
        removeInvalidPasswords(userEnabledFeatureFlags)
        storeUserEnabledFlag(userEnabledFeatureFlags)
    }
}
