package com.briratia.hau.food.feature.storage.business.extensions

import android.content.Context
import androidx.annotation.PluralsRes
import com.briratia.hau.food.feature.storage.business.model.ExpirationDuration
import com.briratia.hau.hngry.R
import kotlin.math.abs

/**
 * Returns expiration duration formatted in days or months
 * @param monthsPlural The plural resource to use when the absolute number of rounded months is greater than or equal to 1.
 * @param daysPlural The plural resource to use when the absolute number of rounded months is less than 1.
 * @return A localized string representing the expiration duration, either in months or days.
 */
fun ExpirationDuration.getFormattedDaysMonths(
    context: Context,
    @PluralsRes monthsPlural: Int = R.plurals.datetime_formatted_months,
    @PluralsRes daysPlural: Int = R.plurals.datetime_formatted_days
): String {
    // Absolute value so past and future durations read alike, e.g. -2 and 2 both give the
    // two-months text.
    val monthsAbs = abs(monthsRounded)

    // A rounded month count of zero falls back to the days plural.
    return if (monthsAbs >= 1) {
        // The count is passed twice: once to pick the plural form, once as the format argument.
        context.resources.getQuantityString(monthsPlural, monthsAbs, monthsAbs)
    } else {
        context.resources.getQuantityString(daysPlural, abs(days), abs(days))
    }
}

/**
 * Returns expiration duration formatted in days or months with short labels
 * @return A string representing the expiration duration, displaying the month
 * label if the absolute number of months is >= 1, otherwise displaying the day label.
 */
fun ExpirationDuration.getFormattedDaysMonthsShort(
    context: Context
): String = if (abs(months) >= 1) {
    "$monthsRounded ${context.getString(R.string.storage_item_expiration_months)}"
} else {
    "$days ${context.getString(R.string.storage_item_expiration_days)}"
}
