/*
 * Wraps a whole-day count as a comparable value, with months derived as days divided by 30.
 * Equality, hashing and ordering all use only the day count.
 */
package com.briratia.hau.food.feature.storage.business.model

import kotlin.math.abs
import kotlin.math.roundToInt

class ExpirationDuration private constructor(private val value: Int) : Comparable<ExpirationDuration> {
	val days: Int get() = value
	val months: Double get() = value / 30.0
	/**
	 * Any count under 30 days either way gives 0, so 29 days yields 0 instead of rounding 0.97 up
	 * to 1; 45 days gives 1.5, which rounds to 2.
	 */
	val monthsRounded: Int get() = if (abs(value) < 30) 0 else months.roundToInt()

	val isZero: Boolean get() = value == 0

	override fun equals(other: Any?): Boolean {
		return (other as? ExpirationDuration)?.let { value == it.value } == true
	}

	override fun hashCode(): Int {
		return value
	}

	override fun compareTo(other: ExpirationDuration): Int {
		return value.compareTo(other.value)
	}

	companion object {
		fun ofDays(days: Int): ExpirationDuration {
			return ExpirationDuration(days)
		}
	}
}
