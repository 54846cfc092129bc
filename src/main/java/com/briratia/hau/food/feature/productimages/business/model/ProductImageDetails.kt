/*
 * Pairs an image id and a product note with the Uri of the picture, and keeps the list id and
 * product identifier private.
 */
package com.briratia.hau.food.feature.productimages.business.model

import android.net.Uri

import com.briratia.hau.food.feature.products.ProductIdentifier

import java.util.UUID

data class ProductImageDetails(val id: ProductImageId, private val shoppingListId: UUID, private val productIdentifier: ProductIdentifier, val productNote: String, val imageUri: Uri)
