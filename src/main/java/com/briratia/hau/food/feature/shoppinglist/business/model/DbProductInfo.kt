/*
 * Plain record of one product's name, note, id and category within a shopping list.
 */
package com.briratia.hau.food.feature.shoppinglist.business.model

import java.util.UUID

data class DbProductInfo(
	val shoppingListId: UUID,
	val productName: String,
	val productId: UUID,
	val productNote: String,
	val categoryId: UUID
)
