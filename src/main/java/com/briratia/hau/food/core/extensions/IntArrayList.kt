/*
 * Wraps an ArrayList of Int in an inline value class that adds no members.
 */
package com.briratia.hau.food.core.extensions

import java.util.ArrayList

@JvmInline
value class IntArrayList(
  private val arrayList: ArrayList<Int>
)
