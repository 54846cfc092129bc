/*
 * Domain model for a product's store tag, with exactly two variants. GeneralStore names its store
 * by a string resource id. SpecificStore carries a store name and a set of countries.
 */
package com.briratia.hau.food.feature.tags.model

import androidx.annotation.StringRes
import com.briratia.hau.food.feature.products.ProductIdentifier
import java.util.UUID

sealed class ProductStoreTag {

    abstract val identifier: ProductIdentifier
    abstract val tagId: UUID

    data class GeneralStore(val shoppingListId: UUID, override val identifier: ProductIdentifier, override val tagId: UUID, @StringRes val storeNameRes: Int) : ProductStoreTag()

    data class SpecificStore(val shoppingListId: UUID, override val identifier: ProductIdentifier, override val tagId: UUID, val storeName: String, val countries: Set<StoreCountry>) : ProductStoreTag()

}
