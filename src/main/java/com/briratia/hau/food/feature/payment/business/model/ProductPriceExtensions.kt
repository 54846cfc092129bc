package com.briratia.hau.food.feature.payment.business.model

import com.briratia.hau.food.core.extensions.round
import com.briratia.hau.food.core.log.Log

import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * Formats this price as a currency string for [locale] with exactly [decimalPlaces] fraction digits
 * and passes the result to [f].
 * Falls back to the store-formatted price if the currency code cannot be resolved.
 */
fun ProductPrice.formatted(
    decimalPlaces: Int = 2,
    locale: Locale = Locale.getDefault(),
    f: (formattedPrice: String) -> String,
): String {
    val currency = try {
        Currency.getInstance(currencyCode)
    } catch (e: NullPointerException) {
        Log.w(message = "Cannot get currency", throwable = e)
        // A null or unknown currency code skips formatting and returns the store text as is,
        // without passing it to f.
        return this.formattedPrice
    } catch (e: IllegalArgumentException) {
        Log.w(message = "Cannot get currency", throwable = e)
        return this.formattedPrice
    }
    // For example, 1_990_000 micros with two decimal places gives 1.99.
    val units = (microUnits / 1_000_000.0).round(decimalPlaces)
    val numberFormat = NumberFormat.getCurrencyInstance(locale)
    numberFormat.currency = currency
    // Setting both minimum and maximum fixes the digit count, so 2.5 prints with two fraction
    // digits instead of the currency's default.
    numberFormat.minimumFractionDigits = decimalPlaces
    numberFormat.maximumFractionDigits = decimalPlaces
    numberFormat.roundingMode = RoundingMode.HALF_UP

    val priceString = numberFormat.format(units)
    return f.invoke(priceString)
}
