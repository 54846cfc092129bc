/*
 * A one-shot wrapper: the first read of contentIfNotHandled returns the value and marks it
 * handled, so every later reader gets null, while content itself stays readable.
 */
package com.briratia.hau.food.core.livedata

/**
 * Wraps a value that is to be acted on once, such as one sent through a flow or LiveData.
 */
open class Event<out T>(val content: T) {

    var hasBeenHandled = false
        private set

    /** The content the first time it is read, null after that. */
    val contentIfNotHandled: T?
        get() = if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
}
