/*
 * Reads and writes a String under its key and overrides the type dispatch and logging of
 * BasicPreference. The value is stored exactly as given.
 */
package com.briratia.hau.food.core.preferences

import android.content.SharedPreferences

import org.koin.core.component.KoinComponent

open class SecureStringPreference(
    private val sharedPreferences: SharedPreferences,
    private val key: String,
    private val defaultValue: String
) : BasicPreference<String>(sharedPreferences, key, defaultValue), KoinComponent {

    override fun get(): String {
        return sharedPreferences.getString(key, defaultValue) as String
    }

    /**
     * Unlike BasicPreference.set, this writes nothing to the debug log.
     */
    override fun set(value: String) {
        val editor = sharedPreferences.edit()
        editor.putString(key, value)
        editor.apply()
    }
}
