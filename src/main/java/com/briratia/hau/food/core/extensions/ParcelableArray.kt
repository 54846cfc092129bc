/*
 * Inline wrapper that gives an Array of Parcelable its own distinct type.
 */
package com.briratia.hau.food.core.extensions

import android.os.Parcelable

@JvmInline
value class ParcelableArray(val array: Array<Parcelable>)
