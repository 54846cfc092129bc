/*
 * Stores Int, Long, String and Boolean values in SharedPreferences under one key, picking the
 * typed getter or putter from the runtime type of a value. Reads dispatch on the default value and
 * writes on the value given. Any other type throws IllegalArgumentException.
 */
package com.briratia.hau.food.core.preferences

import android.content.SharedPreferences

import com.briratia.hau.food.core.log.Log

open class BasicPreference<T>(
    private val sharedPreferences: SharedPreferences,
    private val key: String,
    private val defaultValue: T
) : Preference<T>(sharedPreferences, key, defaultValue) {

    override fun get(): T = get(defaultValue)

    /**
     * fallback is always defaultValue here, so with T = Int and a default of 0 the Int branch runs
     * and calls getInt(key, 0).
     */
    @Suppress("UNCHECKED_CAST")
    private fun get(fallback: T): T {
        Log.d("get $key")
        return when (fallback) {
            is Int -> sharedPreferences.getInt(key, defaultValue as Int) as T
            is Long -> sharedPreferences.getLong(key, defaultValue as Long) as T
            is String -> sharedPreferences.getString(key, defaultValue as String) as T
            is Boolean -> sharedPreferences.getBoolean(key, defaultValue as Boolean) as T
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Preference.put calls this before the listener, so an unsupported type throws before any
     * listener runs.
     */
    override fun set(value: T) {
        val editor = sharedPreferences.edit()
        Log.d("set $key = $value")
        when (value) {
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            else -> throw IllegalArgumentException()
        }
        // apply updates the in-memory map at once and writes to disk in the background, so a get
        // right after returns the new value.
        editor.apply()
    }
}
