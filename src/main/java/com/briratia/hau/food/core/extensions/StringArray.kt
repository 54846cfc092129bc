/*
 * Inline wrapper that gives an Array of String its own distinct type.
 */
package com.briratia.hau.food.core.extensions

@JvmInline
value class StringArray(val array: Array<String>)
