/*
 * Treats an Int as dp and converts it to pixels using the context's display density.
 */
package com.briratia.hau.food.core.extensions

import android.content.Context
import android.util.TypedValue
import kotlin.math.roundToInt

/**
 * At density 1.5, 15 becomes 22.5 and rounds to 23.
 */
fun Int.pixelToDp(context: Context): Int = TypedValue.applyDimension(
  TypedValue.COMPLEX_UNIT_DIP,
  this.toFloat(),
  context.resources.displayMetrics
).roundToInt()
