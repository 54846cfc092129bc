/*
 * Values reach observers once: setValue raises a pending flag, and each wrapped observer consumes
 * it with compareAndSet, so the first observer to run takes the value and the rest skip it.
 */
package com.briratia.hau.food.core.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData that delivers each value once: only one observer gets it, and an observer that
 * starts observing later (e.g. after a configuration change) does not get it again.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }

    override fun setValue(value: T?) {
        // The flag must be set before the base setValue, because observers are notified inside
        // that call.
        pending.set(true)
        super.setValue(value)
    }
}
