/*
 * Copies the parsed query's leftover words and quantity onto the matched product, changing it in
 * place and returning the same match so calls can be chained.
 */
package com.briratia.hau.food.feature.search.extension

import com.briratia.hau.food.feature.products.QuantityUnit
import com.briratia.hau.food.feature.search.business.usecase.SearchMatch
import com.briratia.hau.food.feature.search.repository.model.ProductSearchQuery
import java.util.regex.Pattern

fun SearchMatch.updateNote(
    query: ProductSearchQuery,
    searchTerm: String
): SearchMatch {
    val searchWords = searchTerm.split(" ")

    var note = query.product
    // Each search word is removed only as a whole word, with any regex characters quoted, and
    // double spaces are then collapsed; e.g. product "red apples" with term "apples" leaves "red".
    searchWords.forEach { searchWord ->
        note = note
            .replace("\\b${Pattern.quote(searchWord)}\\b".toRegex(), "")
            .replace("  ", " ")
            .trim()
    }

    // A non-empty extra always wins, so the leftover words are used only when extra is empty.
    product.note = when {
        note.isEmpty() -> query.extra
        query.extra.isNotEmpty() -> query.extra
        else -> note
    }

    return this
}

fun SearchMatch.updateQuantity(
    query: ProductSearchQuery,
    defaultUnit: QuantityUnit
): SearchMatch {
    // A zero or negative quantity clears both the quantity and the unit.
    if (query.quantity > 0) {
        product.quantity = query.quantity
        product.unit = if (query.unit != QuantityUnit.EMPTY)
            query.unit else defaultUnit
    } else {
        product.quantity = 0.0
        product.unit = QuantityUnit.EMPTY
    }

    return this
}
