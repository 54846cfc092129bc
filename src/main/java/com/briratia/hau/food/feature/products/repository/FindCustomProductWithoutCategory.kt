/*
 * Finds a custom product by its normalized name only, with no shopping-list category lookup like
 * the one in findCustomProduct.
 */
package com.briratia.hau.food.feature.products.repository

import com.briratia.hau.food.core.extensions.normalize
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.products.customproducts.repository.CustomProduct

suspend fun ProductRepository.findCustomProductWithoutCategory(name: String): CustomProduct? {
    Log.d("findCustomProduct $name")
    return daoCustom.find(name.normalize())
}
