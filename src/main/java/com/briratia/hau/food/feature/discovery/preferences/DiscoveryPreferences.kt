/*
 * Wraps the given SharedPreferences to expose one persisted boolean flag, stored under a fixed key
 * and created with false, recording whether the PRPG discovery was shown.
 */
package com.briratia.hau.food.feature.discovery.preferences

import android.content.SharedPreferences

import com.briratia.hau.food.core.preferences.BasicPreference
import com.briratia.hau.food.core.preferences.Preference

class DiscoveryPreferences(sharedPreferences: SharedPreferences) {

    val isPepperRedPepperGreenDiscoveryShown: Preference<Boolean> = BasicPreference(
        sharedPreferences,
        KEY_PRPG_DISCOVERY_SHOWN,
        false
    )

    private companion object {
        private const val KEY_PRPG_DISCOVERY_SHOWN = "prpg_discovery_shown"
    }
}
