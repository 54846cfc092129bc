/*
 * Inline wrapper that gives an ArrayList of Parcelable its own distinct type.
 */
package com.briratia.hau.food.core.extensions

import android.os.Parcelable

@JvmInline
value class ParcelableArrayList(val arrayList: ArrayList<Parcelable>)
