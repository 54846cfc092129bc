package com.briratia.hau.food.core.extensions

/**
 * Inline wrapper around a [CharSequence] `Array`.
 */
@JvmInline
value class CharSequenceArray(private val array: Array<CharSequence>)
