/*
 * Looks up a custom product by its normalized name, then asks for a category for it within the
 * given shopping list, using the lowercased note. If a category is found, the product is returned
 * as a copy that carries it.
 */
package com.briratia.hau.food.feature.products.repository

import com.briratia.hau.food.core.extensions.normalize
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.productimages.business.model.toDefaultLowercase
import com.briratia.hau.food.feature.products.ProductIdentifier
import com.briratia.hau.food.feature.products.customproducts.repository.CustomProduct
import java.util.UUID

suspend fun ProductRepository.findCustomProduct(
    name: String,
    shoppingListId: UUID,
    note: String? = null,
): CustomProduct? {
    Log.d("findCustomProduct $name")
    val customProduct = daoCustom.find(name.normalize())
    val category = getProductCategory(
        shoppingListId = shoppingListId,
        productIdentifier = ProductIdentifier.Custom(name),
        note = note.orEmpty().toDefaultLowercase()
    )
    // A null category keeps the stored categoryId, and a product that was not found stays null
    // even when a category is found.
    return if (category == null) customProduct else customProduct?.copy(categoryId = category)
}
