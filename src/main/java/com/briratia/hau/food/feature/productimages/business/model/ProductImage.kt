/*
 * Links one product image to a shopping list and a product, and carries its state, its note, its
 * assignment flag and a file path built from its id.
 */
package com.briratia.hau.food.feature.productimages.business.model

import com.briratia.hau.food.feature.products.ProductIdentifier

import java.util.UUID

data class ProductImage(val imageId: ProductImageId, val shoppingListId: UUID, val productIdentifier: ProductIdentifier, val imageState: ImageState, val productNote: String, val requiresAssign: Boolean) {
    val filePath = "productimages/${imageId.stringValue}.jpg"
}
