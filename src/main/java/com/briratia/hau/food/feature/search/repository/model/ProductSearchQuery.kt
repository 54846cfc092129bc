/*
 * Splits free search text into an optional quantity, unit, product name and trailing extra text.
 * The constructor trims the input and matches it against a regex built from the app's unit names.
 * It then reads the capture groups indexed by MatchingGroups to set the four values once. With no
 * match, or no usable quantity, the whole trimmed text becomes the product and the unit stays
 * EMPTY.
 */
package com.briratia.hau.food.feature.search.repository.model

import android.content.Context
import com.briratia.hau.food.core.extensions.getStringArray
import com.briratia.hau.food.core.extensions.round
import com.briratia.hau.food.feature.products.QuantityUnit
import com.briratia.hau.hngry.R
import java.util.Locale

class ProductSearchQuery(
    private val context: Context,
    private val locale: Locale,
    inputText: String,
    maxQuantity: Double
) {
    companion object
    val searchText: String = inputText.trim()
    // All known unit names (first array entry skipped), each matched case-insensitively
    private val unitRegex = (context.getStringArray(R.array.shopping_list_item_quantity_units_short)
        .drop(1) + context.getStringArray(R.array.shopping_list_item_quantity_units_long)
        .drop(1) + context.getStringArray(R.array.shopping_list_item_quantity_units_long_plural)
        .drop(1)
            )
        .joinToString(separator = "|") { "(?i:$it)" }
    // Optional leading quantity and unit, product name, then optional trailing quantity, unit and extra text
    private val regex =
        Regex("((\\d+(.|,)\\d+|\\d+)\\s?($unitRegex)?\\s)?(\\b[^\\d]+\\b)((\\d+(.|,)\\d+|\\d+)\\s?($unitRegex)?(\\s\\b[^\\d]+\\b)?)?")

    val quantity: Double
    val unit: QuantityUnit
    val product: String
    val extra: String

    init {
        val groups = regex.matchEntire(searchText)?.groups
        // With no full match, the text is kept whole as the product.
        if (groups == null || groups.size < MatchingGroups.ProductNameGroup.index) {
            product = searchText
            quantity = 0.0
            unit = QuantityUnit.EMPTY
            extra = ""
        } else {
            // Group values by index; groups that took no part in the match are null.
            val matchingGroups = groups.map { group -> group?.value }
            val parsedQuantity = parseQuantity(matchingGroups)
            // A quantity above maxQuantity is dropped: 500 with maxQuantity 100 becomes 0.0, which
            // leaves the whole text as the product.
            quantity = if (parsedQuantity > maxQuantity) {
                0.0
            } else {
                parsedQuantity
            }

            // The unit and the trimmed name group are used only when there is a quantity; for
            // example, "apples 3" gives product "apples" and quantity 3.0.
            if (quantity > 0) {
                unit = parseUnit(matchingGroups)
                product = groups[MatchingGroups.ProductNameGroup.index]?.value?.trim() ?: searchText
            } else {
                unit = QuantityUnit.EMPTY
                product = searchText
            }
            // Extra is read even when the quantity was dropped.
            extra = groups[MatchingGroups.ExtraGroup.index]?.value?.trim() ?: ""
        }
    }

    // A quantity both before and after the product name is treated as no quantity
    private fun parseQuantity(list: List<String?>): Double {
        val quantityString1 = list[MatchingGroups.QuantityGroup1.index].orEmpty()
        // The bounds check covers a group list shorter than the second quantity index.
        val quantityString2 =
            if (MatchingGroups.QuantityGroup2.index < list.size) {
                list[MatchingGroups.QuantityGroup2.index].orEmpty()
            } else {
                ""
            }

        // For example, "2 apples 3" fills both groups and yields 0.0; otherwise the one present
        // value is parsed, with "1,5" read as 1.5.
        return if (quantityString1.isNotBlank() && quantityString2.isNotBlank()) {
            0.0
        } else {
            ((quantityString1.ifBlank { quantityString2 }).replace(",", ".")
                .toDoubleOrNull() ?: 0.0).round(1)
        }
    }

    /**
     * Prefers the unit before the name, then the one after it; getOrNull with orEmpty yields an
     * empty string if that index is absent.
     */
    private fun parseUnit(list: List<String?>): QuantityUnit {
        return QuantityUnit.toUnit(
            context,
            locale,
            list[MatchingGroups.UnitGroup1.index].orEmpty()
                .ifEmpty { list.getOrNull(MatchingGroups.UnitGroup2.index).orEmpty() })
    }

    override fun toString(): String {
        return "searchText=$searchText, product=$product, quantity=$quantity, unit=$unit, extra=$extra"
    }

    // Indices of the capture groups in the search regex
    private enum class MatchingGroups(val index: Int) {
        ProductNameGroup(5),
        QuantityGroup1(2),
        QuantityGroup2(7),
        UnitGroup1(4),
        UnitGroup2(9),
        ExtraGroup(10)
    }
}
