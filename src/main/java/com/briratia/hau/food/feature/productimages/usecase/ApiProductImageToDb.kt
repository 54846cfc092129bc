package com.briratia.hau.food.feature.productimages.usecase

import com.briratia.hau.food.core.extensions.emptyUUID
import com.briratia.hau.food.feature.productimages.business.model.ApiProductImage
import com.briratia.hau.food.feature.productimages.business.model.DbProductImage
import com.briratia.hau.food.feature.productimages.business.model.ImageState
import com.briratia.hau.food.feature.products.ProductIdentifier

/**
 * Managed identifiers keep only productId and leave product empty; Custom identifiers keep the
 * name with emptyUUID as productId. Migrated images count as uploaded, with no assignment pending.
 */
internal fun ApiProductImage.toDB() = DbProductImage(
    imageId = id,
    shoppingListId = shoppingListId,
    productName = when (val productIdentifier = ProductIdentifier.fromString(product)) {
        is ProductIdentifier.Managed -> ""
        is ProductIdentifier.Custom -> productIdentifier.name
    },
    productId = when (val productIdentifier = ProductIdentifier.fromString(product)) {
        is ProductIdentifier.Managed -> productIdentifier.productId
        is ProductIdentifier.Custom -> emptyUUID
    },
    imageStateCode = ImageState.Uploaded.code,
    productNote = note ?: "",
    requiresAssign = false,
)
