/*
 * Plain data holder linking an image to a shopping list and product, with an integer state code
 * and an assignment flag.
 */
package com.briratia.hau.food.feature.productimages.business.model

import java.util.UUID

data class DbProductImage constructor(
    val imageId: UUID,
    val shoppingListId: UUID,
    val productName: String,
    val productId: UUID,
    val imageStateCode: Int,
    val productNote: String,
    val requiresAssign: Boolean
)
