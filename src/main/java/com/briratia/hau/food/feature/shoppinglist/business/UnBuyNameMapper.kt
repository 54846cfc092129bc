/*
 * Returns the name string of a known product name for un-buy use.
 */
package com.briratia.hau.food.feature.shoppinglist.business

import com.briratia.hau.food.application.core.repository.ProductName

internal object UnBuyNameMapper : (ProductName.Known) -> String {
    override fun invoke(it: ProductName.Known): String = it.name
}
