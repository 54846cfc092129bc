/*
 * Stores an enum as its name string through an inner BasicPreference that uses the same key. A put
 * on this object reaches innerPreference.put, so a listener on either object fires.
 */
package com.briratia.hau.food.core.preferences

import android.content.SharedPreferences

class EnumPreference<T : Enum<T>>(
    private val sharedPreferences: SharedPreferences,
    private val key: String,
    private val defaultValue: T
) : Preference<T>(sharedPreferences, key, defaultValue) {

    val innerPreference = BasicPreference(sharedPreferences, key, defaultValue.name)

    override fun get(): T {
        // This always throws, but the stored name can still be read as a String through
        // innerPreference.get().
        throw NoSuchMethodException("Need to call getEnum for EnumPreference type")
    }

    override fun set(value: T) = innerPreference.put(value.name)
}
