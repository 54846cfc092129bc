/*
 * Wraps the given SharedPreferences to expose a single string preference stored under the key
 * default_units, with an empty string as its default.
 */
package com.briratia.hau.food.feature.products.repository.managedproducts

import android.content.SharedPreferences
import com.briratia.hau.food.core.preferences.BasicPreference
import com.briratia.hau.food.core.preferences.Preference

class ManagedProductPreferences(sharedPreferences: SharedPreferences) {
    private val defaultUnits = BasicPreference(
        sharedPreferences, "default_units", ""
    )

    /**
     * Returns the same instance on every call.
     */
    fun defaultUnits(): Preference<String> {
        return defaultUnits
    }

    companion object
}
