/*
 * Toggles the strike-through paint flag while keeping the other flags, and checks whether any line
 * of the current layout is ellipsized; before layout exists, that check returns false.
 */
package com.briratia.hau.food.core.extensions

import android.graphics.Paint
import android.widget.TextView

fun TextView.strikeThrough() {
    this.paintFlags = this.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}

fun TextView.removeStrikeThrough() {
    this.paintFlags = this.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
}

fun TextView.isEllipsized(): Boolean {
    val layout = layout ?: return false
    val lines = layout.lineCount
    if (lines <= 0) return false
    return (lines - 1 downTo 0).any { layout.getEllipsisCount(it) > 0 }
}
