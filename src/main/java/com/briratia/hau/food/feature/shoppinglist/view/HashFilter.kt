/*
 * Input filter that turns down any edit whose resulting field text would contain the separator
 * character.
 */
package com.briratia.hau.food.feature.shoppinglist.view

import android.text.InputFilter
import android.text.Spanned

class HashFilter : InputFilter {
    // Rejects any edit that would leave the separator character in the resulting text
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        source?.let {
            // Deletions have an empty source and are always accepted.
            if (source.isNotEmpty()) {
                // Rebuilds the text as it would read after the edit: dest up to dstart, the
                // inserted range, then dest from dend on.
                val newString =
                    dest?.subSequence(0, dstart)?.toString() + source.subSequence(start, end)
                        .toString() + dest?.subSequence(dend, dest.length).toString()
                if (newString.contains("\u2016")) {
                    // Returning an empty string discards the insertion, while returning null keeps
                    // the edit unchanged.
                    return ""
                }
            }
        }
        return null
    }
}
