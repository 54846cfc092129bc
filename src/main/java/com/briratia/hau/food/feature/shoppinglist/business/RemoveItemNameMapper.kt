/*
 * Maps a known product name to its plain name string for removal.
 */
package com.briratia.hau.food.feature.shoppinglist.business

import com.briratia.hau.food.application.core.repository.ProductName

internal object RemoveItemNameMapper : (ProductName.Known) -> String {
    override fun invoke(it: ProductName.Known): String = it.name
}
