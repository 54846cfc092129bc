/*
 * Holds a callback through a weak reference, so storing it here does not by itself keep the
 * function reachable.
 */
package com.briratia.hau.food.core.result

import java.lang.ref.WeakReference

class WeakCallback<T, K> {
    private var weak: WeakReference<((T) -> K)>? = null

    private fun setStrong(function: (T) -> K) {
        weak = WeakReference(function)
    }

    fun set(callback: (T) -> K) {
        setStrong(callback)
    }
}
