/*
 * Pairs a synonym row with the ManagedProduct its productId points to, as Room assembles it for
 * the DAO's relation queries. It also carries a mutable search reason. Equality, hashing and
 * toString use only the synonym and the product.
 */
package com.briratia.hau.food.feature.synonym.repository.database

import androidx.room.Embedded
import androidx.room.Relation
import com.briratia.hau.food.feature.products.repository.managedproducts.ManagedProduct
import com.briratia.hau.food.feature.search.repository.model.SearchResultReason

class SynonymWithProduct(
    @Embedded val synonym: Synonym,
    @Relation(
        parentColumn = "productId",
        entityColumn = "id"
    )
    val product: ManagedProduct
) {
    /**
     * Not a column, so Room leaves it null; it is also excluded from equals, which keeps two pairs
     * equal whatever reasons they hold.
     */
    var searchResultReason: SearchResultReason? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SynonymWithProduct) return false
        if (synonym != other.synonym) return false
        if (product != other.product) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the two hashes with multiplier 31, in line with equals, so equal pairs always
        // hash alike.
        var result = synonym.hashCode()
        result = 31 * result + product.hashCode()
        return result
    }

    override fun toString(): String = "SynonymWithProduct(synonym=$synonym, product=$product)"
}
