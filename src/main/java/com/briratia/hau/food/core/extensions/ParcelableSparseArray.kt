/*
 * Inline wrapper that gives a SparseArray of Parcelable its own distinct type.
 */
package com.briratia.hau.food.core.extensions

import android.os.Parcelable
import android.util.SparseArray

@JvmInline
value class ParcelableSparseArray(val array: SparseArray<Parcelable>)
