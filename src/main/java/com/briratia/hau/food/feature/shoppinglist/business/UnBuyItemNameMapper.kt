/*
 * Maps a known product name to its plain name string when un-buying items.
 */
package com.briratia.hau.food.feature.shoppinglist.business

import com.briratia.hau.food.application.core.repository.ProductName

internal object UnBuyItemNameMapper : (ProductName.Known) -> String {
    override fun invoke(it: ProductName.Known): String = it.name
}
