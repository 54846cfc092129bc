/*
 * Maps a stored quantity of exactly 0.0 to null, so zero means "no quantity".
 */
package com.briratia.hau.food.feature.shoppinglistitemdetail.business

import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListItem

fun ShoppingListItem.quantityOrNull(): Double? {
    return if (quantity == 0.0) null else quantity
}
