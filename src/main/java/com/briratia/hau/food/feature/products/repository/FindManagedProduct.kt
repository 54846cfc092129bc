/*
 * Finds a managed product by its normalized name, then replaces its category with one found for
 * the shopping list and the lowercased note, if there is one.
 */
package com.briratia.hau.food.feature.products.repository

import com.briratia.hau.food.core.extensions.normalize
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.productimages.business.model.toDefaultLowercase
import com.briratia.hau.food.feature.products.ProductIdentifier
import com.briratia.hau.food.feature.products.repository.managedproducts.ManagedProduct
import java.util.UUID

suspend fun ProductRepository.findManagedProduct(
    name: String,
    shoppingListId: UUID,
    note: String?,
): ManagedProduct? {
    Log.d("findManagedProduct $name")
    // Returns early, so the category lookup runs only for a product that exists, because it needs
    // that product's id.
    val managedProduct = daoManaged.find(name.normalize()) ?: return null
    val category = getProductCategory(
        shoppingListId = shoppingListId,
        productIdentifier = ProductIdentifier.Managed(managedProduct.id),
        note = note.orEmpty().toDefaultLowercase()
    )
    // A null category leaves the stored categoryId as it is.
    return if (category == null) managedProduct else managedProduct.copy(categoryId = category)
}
