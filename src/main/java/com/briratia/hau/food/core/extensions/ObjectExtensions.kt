package com.briratia.hau.food.core.extensions

/**
 * @return class name without package eg. MyClass
 */
fun Any.getName(): String {
    // Uses the runtime class, so a subclass instance reports the subclass's name.
    return this::class.java.simpleName
}
