/*
 * Joins strings into one phrase, with commas between elements and a localized word from a string
 * resource before the last element.
 */
package com.briratia.hau.food.core.extensions

import android.content.Context
import androidx.annotation.StringRes

fun List<String>.toLocalizedString(context: Context, @StringRes stringRes: Int, quoted: Boolean = false): String {
    val stringBuilder = StringBuilder()

    this.forEachIndexed { index, element ->
        if (this.size > 1 && index == this.lastIndex) {
            stringBuilder.append(" ${context.getString(stringRes)} ")
        } else if (index > 0) {
            stringBuilder.append(", ")
        }

        if (quoted) {
            stringBuilder.append("\"")
        }
        stringBuilder.append(element)
        if (quoted) {
            stringBuilder.append("\"")
        }
    }

    return stringBuilder.toString()
}
