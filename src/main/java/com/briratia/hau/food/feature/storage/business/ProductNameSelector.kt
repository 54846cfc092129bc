/*
 * Extracts the plain name string from a known product name, for use as a selector function.
 */
package com.briratia.hau.food.feature.storage.business

import com.briratia.hau.food.application.core.repository.ProductName

internal object ProductNameSelector : (ProductName.Known) -> String {

    override fun invoke(product: ProductName.Known): String = product.name
}
