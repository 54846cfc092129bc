/*
 * Describes one row of a Room database view that unions own products with managed products, so
 * both kinds can be listed and searched as one Product type. Managed rows get quantity 0,
 * inventoryCategory 0, isAdded 0 and an empty lastNote. The secondary constructors build rows in
 * code instead. searchResultReason and note are ignored by Room and only hold in-memory state.
 */
package com.briratia.hau.food.feature.products.repository.mergedproducts

import androidx.room.DatabaseView
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.briratia.hau.food.core.extensions.emptyUUID
import com.briratia.hau.food.core.extensions.normalize
import com.briratia.hau.food.feature.products.QuantityUnit
import com.briratia.hau.food.feature.products.repository.Product
import com.briratia.hau.food.feature.products.repository.managedproducts.ManagedProduct
import com.briratia.hau.food.feature.search.repository.model.SearchResultReason
import java.util.UUID

/**
 * Represent a merged entry of managed and own products when showing the product list.
 */


@Entity
@DatabaseView(value = "SELECT id, name, normalizedName, icon, quantity, unit, categoryId, inventoryCategory, consumptionDays, isAdded, lastNote, addCount FROM ownproduct UNION SELECT id, name, normalizedName, icon, 0 AS quantity, unit, categoryId, 0 as inventoryCategory, consumptionDays, 0 AS isAdded, '' AS lastNote, '' AS addCount FROM managedproduct")
data class MergedProduct(
    @PrimaryKey
    override var id: UUID?,
    override var name: String,
    override var normalizedName: String? = null,
    override var icon: String = "",
    var quantity: Double = 0.0,
    override var unit: QuantityUnit = QuantityUnit.EMPTY,
    override var categoryId: UUID? = null,
    var inventoryCategory: Int = 0,
    override var consumptionDays: Int? = null,
    var isAdded: Boolean = false,
    var lastNote: String? = null,
    var addCount: Int? = null,
    @Ignore
    var searchResultReason: SearchResultReason? = null

) : Product {
    /**
     * This property is declared in the body, not the primary constructor, so the data class
     * equals, hashCode, copy and toString leave it out.
     */
    @Ignore
    var note: String = ""

    /**
     * Builds an unsaved own product. id is emptyUUID, normalizedName is derived from name, icon is
     * "own_product", consumptionDays is 0 and categoryId stays null; for example ("Milk", 2.0,
     * unit) yields quantity 2.0.
     */
    constructor(name:String, quantity: Double, unit: QuantityUnit) :
            this(id = emptyUUID,
                name = name,
                normalizedName = name.normalize(),
                icon = "own_product",
                quantity = quantity,
                unit = unit,
                consumptionDays = 0)

    /**
     * Delegates with quantity 0.0 and QuantityUnit.EMPTY.
     */
    constructor(name: String) : this(name, 0.0, QuantityUnit.EMPTY)

    /**
     * Copies only the columns both product kinds share. quantity, inventoryCategory, isAdded,
     * lastNote and addCount keep their defaults 0.0, 0, false, null and null.
     */
    constructor(product: ManagedProduct) : this(
        id = product.id,
        name = product.name,
        normalizedName = product.normalizedName,
        icon = product.icon,
        unit = product.unit,
        categoryId = product.categoryId,
        consumptionDays = product.consumptionDays
    )
}
