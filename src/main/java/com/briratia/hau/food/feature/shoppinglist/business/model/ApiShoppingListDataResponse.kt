/*
 * Serializable response that bundles shopping list deltas with a product tag profile and product
 * images, each using its own serializable type.
 */
package com.briratia.hau.food.feature.shoppinglist.business.model

import com.briratia.hau.food.feature.productimages.business.model.ApiProductImages
import com.briratia.hau.food.feature.tags.model.ApiProductTagProfile
import kotlinx.serialization.Serializable

@Serializable
data class ApiShoppingListDataResponse(val deltas: ApiShoppingListDeltaBundle, val tags: ApiProductTagProfile, val productImages: ApiProductImages)
