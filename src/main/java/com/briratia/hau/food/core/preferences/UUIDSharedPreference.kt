/*
 * Keeps a UUID under one key as its string form and converts it back on read.
 */
package com.briratia.hau.food.core.preferences

import android.content.SharedPreferences

import com.briratia.hau.food.core.extensions.toUUID

import java.util.UUID

class UUIDSharedPreference(
    private val sharedPreferences: SharedPreferences,
    private val key: String,
    private val defaultValue: UUID
) : Preference<UUID>(sharedPreferences, key, defaultValue) {

    override fun get(): UUID =
        sharedPreferences.getString(key, defaultValue.toString())?.toUUID() ?: defaultValue

    override fun set(value: UUID) {
        val editor = sharedPreferences.edit()
        editor.putString(key, value.toString())
        editor.apply()
    }
}
