/*
 * Maps a known product name to its plain name string.
 */
package com.briratia.hau.food.feature.shoppinglist.business

import com.briratia.hau.food.application.core.repository.ProductName

private val ShoppingListBuyKnownName: (ProductName.Known) -> String = {
    it.name
}
