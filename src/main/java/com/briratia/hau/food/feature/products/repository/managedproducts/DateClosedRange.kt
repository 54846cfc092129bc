/*
 * Wraps two Dates as an inclusive ClosedRange, so dates can be tested with `in`.
 */
package com.briratia.hau.food.feature.products.repository.managedproducts

import java.util.Date

import kotlin.ranges.ClosedRange

class DateClosedRange(override val start: Date, override val endInclusive: Date) :
  ClosedRange<Date>
