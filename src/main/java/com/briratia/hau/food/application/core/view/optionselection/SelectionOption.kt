/*
 * Picker rows, either plain text or with an icon; text is a function of Context, so strings
 * resolve when a row is bound.
 */
package com.briratia.hau.food.application.core.view.optionselection

import android.content.Context

sealed class SelectionOption {
data class Text(
    val text: ((context: Context) -> String),
    val isSelected: Boolean
) : SelectionOption()

data class IconAndText(
    val iconName: String,
    val text: ((context: Context) -> String),
    val isSelected: Boolean
) : SelectionOption()
}
