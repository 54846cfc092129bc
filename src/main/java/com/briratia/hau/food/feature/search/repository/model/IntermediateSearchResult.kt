/*
 * Wraps a product found for a search term, plus the synonym it may have matched. Equality and
 * hashing use only the product, so the same product reached through different synonyms counts as
 * one result.
 */
package com.briratia.hau.food.feature.search.repository.model

import com.briratia.hau.food.core.extensions.normalize
import com.briratia.hau.food.feature.products.repository.mergedproducts.MergedProduct
import com.briratia.hau.food.feature.synonym.repository.database.Synonym

class IntermediateSearchResult(
    var searchTerm: String,
    val product: MergedProduct,
    val synonym: Synonym?
) : Comparable<IntermediateSearchResult> {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is IntermediateSearchResult) {
            return false
        }
        // Ignores searchTerm and synonym; both id and name must match, including when both ids are
        // null.
        return product.id == other.product.id && product.name == other.product.name
    }

    override fun hashCode(): Int {
        // Falls back to the name hash when id is null, so equal results still hash alike.
        return product.id?.hashCode() ?: product.name.hashCode()
    }

    // Most added products first, then alphabetically by the shown (synonym or product) name
    override fun compareTo(other: IntermediateSearchResult): Int {
        // Null add counts count as 0; for example, 5 versus 3 puts the 5 first.
        return if ((product.addCount ?: 0) != (other.product.addCount ?: 0)) {
            (other.product.addCount ?: 0).compareTo(product.addCount ?: 0)
        } else {
            (synonym?.name ?: product.name).normalize()
                .compareTo((other.synonym?.name ?: other.product.name).normalize(), true)
        }
    }
}
