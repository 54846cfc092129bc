/*
 * Converts product images between the database row, the domain model and the API payload. The row
 * keeps a product name and a product id side by side. The domain model holds a single
 * ProductIdentifier, which getProductIdentifier rebuilds from that pair. Notes pass through
 * toDefaultLowercase in both directions with the database.
 */
package com.briratia.hau.food.feature.productimages.business

import com.briratia.hau.food.core.extensions.emptyUUID
import com.briratia.hau.food.feature.productimages.business.model.ApiProductImage
import com.briratia.hau.food.feature.productimages.business.model.DbProductImage
import com.briratia.hau.food.feature.productimages.business.model.ImageState
import com.briratia.hau.food.feature.productimages.business.model.ProductImage
import com.briratia.hau.food.feature.productimages.business.model.ProductImageId
import com.briratia.hau.food.feature.productimages.business.model.toDefaultLowercase
import com.briratia.hau.food.feature.products.ProductIdentifier
import com.briratia.hau.food.feature.products.getProductIdentifier

fun DbProductImage.toAPIProductImage(): ApiProductImage {
    return ApiProductImage(
        imageId,
        shoppingListId,
        getProductIdentifier(productId, productName).stringValue,
        productNote,
    )
}

fun ProductImage.toDb(): DbProductImage {
    return DbProductImage(
        imageId.uuidValue,
        shoppingListId,
        (productIdentifier as? ProductIdentifier.Custom)?.name ?: "",
        (productIdentifier as? ProductIdentifier.Managed)?.productId ?: emptyUUID,
        imageState.code,
        productNote.toDefaultLowercase(),
        requiresAssign
    )
}

fun DbProductImage.toDomain(): ProductImage {
    return ProductImage(
        ProductImageId(imageId),
        shoppingListId,
        getProductIdentifier(productId, productName),
        ImageState.fromCode(imageStateCode) ?: ImageState.Error,
        productNote.toDefaultLowercase(),
        requiresAssign,
    )
}
