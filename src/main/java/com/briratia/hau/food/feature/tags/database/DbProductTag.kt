/*
 * Plain data row that links a tag and its ProductTagType to a product, a note and a shopping list.
 */
package com.briratia.hau.food.feature.tags.database

import com.briratia.hau.food.feature.tags.model.ProductTagType
import java.util.UUID

data class DbProductTag(
    val shoppingListId: UUID,
    val productName: String,
    val productId: UUID,
    val noteId: String,
    val tag: String,
    val tagType: ProductTagType
) {
    companion object
}
