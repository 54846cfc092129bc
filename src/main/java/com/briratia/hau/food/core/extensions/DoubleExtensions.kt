/*
 * Numeric helpers for relative comparison and fixed-decimal rounding.
 */
package com.briratia.hau.food.core.extensions

import java.util.Locale
import kotlin.math.abs

/**
 * Checks the ratio against one, so 101 against 100 with tolerance 0.02 is true.
 */
fun Double.isEqualTo(other: Double, tolerance: Double) = abs((this / other) - 1) < tolerance

fun Double.round(decimals: Int): Double = String.format(Locale.US, "%.${decimals}f", this).toDouble()
