/*
 * Both apply a transform to the current value and skip null; update posts asynchronously, while
 * updateNow sets it synchronously.
 */
package com.briratia.hau.food.application.core.extensions

import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<T>.update(update: (T) -> T) {
    value?.let { data ->
        postValue(update(data))
    }
}

fun <T> MutableLiveData<T>.updateNow(update: (T) -> T) {
    value?.let { data ->
        value = update(data)
    }
}
