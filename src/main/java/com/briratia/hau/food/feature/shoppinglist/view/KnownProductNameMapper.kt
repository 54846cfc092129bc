/*
 * Maps a known product name to its plain name string, as a reusable function object.
 */
package com.briratia.hau.food.feature.shoppinglist.view

import com.briratia.hau.food.application.core.repository.ProductName

internal object KnownProductNameMapper : (ProductName.Known) -> String {
    override fun invoke(productName: ProductName.Known): String = productName.name
}
