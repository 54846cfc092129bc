/*
 * Bridges a Preference to LiveData. While observed, the current value is pushed and a change
 * listener keeps it in step; the listener is dropped when the last observer leaves.
 */
package com.briratia.hau.food.core.livedata

import android.os.Looper
import androidx.lifecycle.LiveData
import com.briratia.hau.food.core.preferences.Preference

/**
 * The value of a [Preference], updated whenever it is put or deleted while the LiveData is
 * observed. A deleted preference reads as its default value.
 */
class PreferenceLiveData<T>(private val preference: Preference<T>) : LiveData<T>() {

    override fun onActive() {
        super.onActive()
        update(preference.get())
        preference.registerOnChangeListener { update(it ?: preference.get()) }
    }

    override fun onInactive() {
        super.onInactive()
        preference.unregisterOnChangeListener()
    }

    private fun update(newValue: T) {
        // setValue may only be called on the main thread, so changes reported on other threads go
        // through postValue.
        if (Looper.myLooper() == Looper.getMainLooper()) value = newValue else postValue(newValue)
    }
}
