/*
 * Pairs a stored inventory row with its optional synonym and a category name, and exposes a
 * display name that prefers the synonym; equality, hashing and the text form use only those three
 * values.
 */
package com.briratia.hau.food.feature.inventory.repository

import com.briratia.hau.food.application.core.repository.ProductName
import com.briratia.hau.food.feature.search.repository.model.SearchResultReason
import com.briratia.hau.food.feature.search.repository.model.Source
import com.briratia.hau.food.feature.synonym.repository.database.Synonym

class InventoryInfo(
    val item: InventoryItem,
    private val synonym: Synonym?,
    private val categoryName: String = ""
) {


    /**
     * Not part of equals, hashCode or toString, so two instances that differ only in this reason
     * compare equal.
     */
    private var searchResultReason = SearchResultReason(source = Source.RECOMMENDATION)


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InventoryInfo) return false

        if (item != other.item) return false
        if (synonym != other.synonym) return false
        if (categoryName != other.categoryName) return false

        return true
    }

    /**
     * A synonym named "Milk" yields Known("Milk"); with no synonym or no synonym name it falls
     * back to the item's name, which is Unknown when the stored name is empty.
     */
    val name: ProductName
        get() = synonym?.name?.let { ProductName.Known(it) } ?: item.productName

    override fun hashCode(): Int {
        var result = item.hashCode()
        result = 31 * result + (synonym?.hashCode() ?: 0)
        result = 31 * result + categoryName.hashCode()
        return result
    }

    override fun toString(): String {
        return "InventoryInfo(item=$item, synonym=$synonym, categoryName=$categoryName)"
    }


}
