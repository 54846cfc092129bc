/*
 * Resolves a managed product together with the category it should show on one shopping list. It
 * reads the product first, then the list's product-info row for that product, with an empty custom
 * name and the lowercased note, and finally the chosen category, using two DAOs in that order.
 */
package com.briratia.hau.food.feature.products.repository

import com.briratia.hau.food.feature.productimages.business.model.toDefaultLowercase
import com.briratia.hau.food.feature.products.repository.managedproducts.ManagedProduct
import java.util.UUID

/**
 * Returns null when id is null or no managed product has that id.
 */
internal suspend fun ProductRepository.getProductWithCategory(
    id: UUID?,
    shoppingListId: UUID,
    note: String
): ManagedProduct? {
    return if (id != null) {
        // getProduct returns null for an unknown id. If the chosen category id has no categories
        // row, getCategory returns null and setCategory receives that null.
        val product = daoManaged.getProduct(id)
        if (product != null) {
            // A shopping-list specific product info may override the product's default category
            val customCategoryForProduct =
                productInfoDao.getProductInfo(shoppingListId, product.id, "", note.toDefaultLowercase())
            // A list-specific category, when present, wins over the product's default categoryId.
            // The loaded product is changed in place before being returned.
            product.setCategory(daoManaged.getCategory(customCategoryForProduct?.categoryId ?: product.categoryId))
            product
        } else null
    } else null
}
