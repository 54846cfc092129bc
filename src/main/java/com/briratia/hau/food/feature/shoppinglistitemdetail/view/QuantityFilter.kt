/*
 * Filters edits to a quantity field. Each edit is spliced into the current text, and the result
 * must match a pattern of digits with an optional decimal part and parse to no more than max. An
 * accepted edit is inserted with any '.' replaced by the locale's decimal separator. A rejected
 * edit inserts nothing, and blank insertions such as deletions pass unchanged.
 */
package com.briratia.hau.food.feature.shoppinglistitemdetail.view

import android.text.InputFilter
import android.text.Spanned
import com.briratia.hau.food.core.log.Log
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.ParseException
import java.util.Locale
import java.util.regex.Pattern

class QuantityFilter(
    locale: Locale,
    maxIntegerDigits: Int,
    maxDecimalDigits: Int,
    private val max: Double,
) : InputFilter {

    private val decimalSeparator = DecimalFormatSymbols.getInstance(locale).decimalSeparator

    /**
     * The pattern allows up to maxIntegerDigits digits, then optionally the separator and up to
     * maxDecimalDigits digits; both digit runs may be empty, so a lone separator also matches.
     */
    private val pattern = Pattern.compile("[0-9]{0,$maxIntegerDigits}+((([$decimalSeparator])[0-9]{0,$maxDecimalDigits})?)")

    // parses the entered value with the locale's number format
    private val decimalFormatter = NumberFormat.getInstance(locale)

    private fun isValid(input: Input): Boolean = try {
        pattern.matcher(input.getNewValue()).matches() && !quantityExceedsMaxSize(input.getNewValue())
    } catch (e: ParseException) {
        Log.e("Parse Exception $e")
        false
    }

    private fun quantityExceedsMaxSize(s: String): Boolean {
        // A null parse result counts as over the limit through max + 1, and a ParseException
        // propagates to isValid, which rejects the edit.
        val decimal = decimalFormatter.parse(s)?.toDouble() ?: max + 1

        return decimal > max
    }

    override fun filter(
        source: CharSequence?,
        sourceStart: Int,
        sourceEnd: Int,
        dest: Spanned?,
        destStart: Int,
        destEnd: Int,
    ): CharSequence? {
        // Returning null keeps the edit as typed.
        return if (source.isNullOrBlank()) {
            null
        } else {
            val input = Input(
                source = source,
                sourceStart = sourceStart,
                sourceEnd = sourceEnd,
                dest = dest,
                destStart = destStart,
                destEnd = destEnd,
                decimalSeparator = decimalSeparator
            )
            if (isValid(input)) {
                // For example, with a German locale and the field holding "12", typing "." builds
                // the new value "12,", which matches, so "," is inserted.
                input.getNewValueWithLocalizedDecimalFormatter()
            } else {
                ""
            }
        }
    }

    private data class Input(
        private val source: CharSequence,
        private val sourceStart: Int,
        private val sourceEnd: Int,
        private val dest: Spanned?,
        private val destStart: Int,
        private val destEnd: Int,
        private val decimalSeparator: Char,
    ) {

        fun getNewValue() = (dest?.subSequence(0, destStart).toString() + source.subSequence(sourceStart, sourceEnd) + dest?.subSequence(
            destEnd, dest.length
        ).toString()).replace('.', decimalSeparator)

        fun getNewValueWithLocalizedDecimalFormatter() = source.subSequence(sourceStart, sourceEnd).toString().replace('.', decimalSeparator)
    }
}
