/*
 * Each method undoes the other: toTimestamp(toDate(5000)) gives 5000 back, exact to the
 * millisecond.
 */
package com.briratia.hau.food.application.core.room

import java.util.Date

/**
 * Date converter for Room database: dates are stored as epoch milliseconds.
 */
class DateConverter {

    fun toDate(timestamp: Long): Date = Date(timestamp)

    fun toTimestamp(date: Date): Long = date.time
}
