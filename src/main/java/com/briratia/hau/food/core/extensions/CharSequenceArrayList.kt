package com.briratia.hau.food.core.extensions

/**
 * Inline wrapper around a [CharSequence] `ArrayList`.
 */
@JvmInline
value class CharSequenceArrayList(private val arrayList: ArrayList<CharSequence>)
