package com.briratia.hau.food.feature.shoppinglist.databinding

import android.widget.TextView
import com.briratia.hau.hngry.R
import java.text.NumberFormat

/**
 * Method to get decimal string of a given value
 */
private fun getDecimalString(useGrouping: Boolean, value: Double): String {
    // Uses the default locale and at most one fractional digit, so 1234.56 formats as "1,234.6"
    // with grouping in an English locale.
    val numberFormat = NumberFormat.getInstance()
    numberFormat.isGroupingUsed = useGrouping
    numberFormat.maximumFractionDigits = 1
    // A zero quantity leaves the number slot empty, so only the unit is shown.
    return if (value == 0.0) {
        ""
    } else {
        numberFormat.format(value)
    }
}

/**
 * Sets the formatted quantity text
 */
fun TextView.setQuantityText(quantity: Double, unit: String) {
    text = context.getString(
        R.string.shopping_list_item_quantity, getDecimalString(true, quantity), unit)
}
