/*
 * Builds one shared-list line for an item from its quantity, product name and note.
 */
package com.briratia.hau.food.feature.shoppinglist.business

import android.content.Context
import com.briratia.hau.food.application.core.repository.asText
import com.briratia.hau.food.feature.shoppinglist.model.ShoppingListViewItem
import java.text.NumberFormat
import java.util.Locale

private class ShoppingListShareItemText(
    private val locale: Locale,
    private val context: Context,
) : (ShoppingListViewItem) -> CharSequence {

    override fun invoke(item: ShoppingListViewItem): CharSequence = listOf(
        when {
            // A zero or negative quantity is left out. A blank unit leaves only the
            // locale-formatted number, so 2.0 with unit text "kg" and name "Flour" gives "• 2 kg
            // Flour".
            item.quantity <= 0.0 -> ""
            else -> NumberFormat
                .getNumberInstance(locale)
                .format(item.quantity)
                .let { quantityString ->
                    item.quantityUnit
                        .getShortOrLongPluralsString(context, item.quantity)
                        .ifBlank { null }
                        ?.let { "$quantityString $it" }
                        ?: quantityString
                }
        },
        item.productName.asText(context),
        item.note,
    )
        .filter(String::isNotBlank)
        .joinToString(" ", "• ")
}
