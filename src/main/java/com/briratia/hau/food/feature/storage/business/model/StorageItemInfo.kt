/*
 * Bundles a stored item's database row with its optional managed product, custom product, synonym
 * and location rows. The getters derive domain values again on every read and cache nothing.
 */
package com.briratia.hau.food.feature.storage.business.model

import com.briratia.hau.food.application.core.repository.ProductName
import com.briratia.hau.food.feature.products.customproducts.repository.CustomProduct
import com.briratia.hau.food.feature.products.repository.Product
import com.briratia.hau.food.feature.products.repository.managedproducts.ManagedProduct
import com.briratia.hau.food.feature.storage.repository.StorageItem
import com.briratia.hau.food.feature.storage.repository.toDomain
import com.briratia.hau.food.feature.synonym.repository.database.Synonym

data class StorageItemInfo(
    val dbItem: DbStorageItem,
    val managedProduct: ManagedProduct?,
    val customProduct: CustomProduct?,
    val synonym: Synonym?,
    private val dbLocationInfo: List<DbStorageLocationInfo>,
) {
    val item: StorageItem
        get() = toDomain()

    val locationInfo: List<StorageLocationInfo>
        get() = dbLocationInfo.map { it.toDomain() }

    val product: Product?
        get() = managedProduct ?: customProduct

    val name: ProductName
        get() = if (dbItem.productId == null) {
            // This is a free-text item with no product id, so it uses the stored name. A null name
            // becomes Known with empty text, not Unknown.
            ProductName.Known(dbItem.name ?: "")
        } else {
            // A synonym name wins over the product's own name, and a managed product wins over a
            // custom one. The result is Unknown only when no synonym name and no product name are
            // present.
            synonym?.name?.let { ProductName.Known(it) } ?: product?.getProductName() ?: ProductName.Unknown
        }
}
