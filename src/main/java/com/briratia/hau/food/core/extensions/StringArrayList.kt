/*
 * Inline wrapper that gives an ArrayList of String its own distinct type.
 */
package com.briratia.hau.food.core.extensions

@JvmInline
value class StringArrayList(val arrayList: ArrayList<String>)
