/*
 * Finds the first search match whose product or synonym name, normalized or plain, equals the
 * given name ignoring case.
 */
package com.briratia.hau.food.feature.products.repository.extensions

import com.briratia.hau.food.feature.search.business.usecase.SearchMatch

fun List<SearchMatch>.findByName(name: String): SearchMatch? {
    // The earliest match in list order wins, and the result is null when nothing matches.
    return find { match ->
        (match.product.normalizedName?.equals(name, true) ?: false) || match.product.name.equals(name, true) ||
                (match.synonym?.normalizedName?.equals(name, true) ?: false) || (match.synonym?.name?.equals(name, true) ?: false)
    }
}
