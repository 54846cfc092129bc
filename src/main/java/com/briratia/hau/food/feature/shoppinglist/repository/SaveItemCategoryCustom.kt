/*
 * Passes a product's new custom category for one note straight to the repository's DAO, unchanged.
 */
package com.briratia.hau.food.feature.shoppinglist.repository

import java.util.UUID

internal suspend fun ShoppingListRepository.updateItemCategoryCustom(
    productName: String,
    noteId: String,
    newCategory: UUID,
) {
    dao.updateItemCategoryCustom(productName, noteId, newCategory)
}
