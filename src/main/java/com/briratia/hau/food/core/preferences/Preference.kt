/*
 * Base for typed preferences bound to one SharedPreferences key, with subclasses supplying get and
 * set. Callers write through put and clear through delete. Each then calls the single listener
 * with the new value, or with null after a delete.
 */
package com.briratia.hau.food.core.preferences

import android.content.SharedPreferences

import com.briratia.hau.food.core.log.Log

abstract class Preference<T>(
    private val sharedPreferences: SharedPreferences,
    private val key: String,
    private val defaultValue: T
) {

    /**
     * Only one listener is held; registering another replaces it, and unregistering resets it to a
     * no-op.
     */
    private var listener: (T?) -> Unit = {}

    /**
     * Protected, so outside writes must go through put and reach the listener.
     */
    protected abstract fun set(value: T)

    abstract fun get(): T

    private fun remove() {
        val editor = sharedPreferences.edit()
        editor.remove(key)
        editor.apply()
    }

    fun delete() {
        remove()
        listener(null)
    }

    /**
     * This is true only when the key is actually stored, whatever get returns.
     */
    fun exists(): Boolean = sharedPreferences.contains(key)

    fun put(value: T) {
        set(value)
        listener(value)
    }

    fun registerOnChangeListener(onChangeListener: (T?) -> Unit) {
        Log.d("register listener: $onChangeListener")
        listener = onChangeListener
    }

    fun unregisterOnChangeListener() {
        listener = {}
    }

}
