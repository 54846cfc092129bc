/*
 * Returns the managed product stored under the normalized name with its stored category and no
 * shopping-list override, or null if no product matches.
 */
package com.briratia.hau.food.feature.products.repository

import com.briratia.hau.food.core.extensions.normalize
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.products.repository.managedproducts.ManagedProduct

suspend fun ProductRepository.findManagedProductWithoutCategory(
    name: String,
): ManagedProduct? {
    Log.d("findManagedProduct $name")
    return daoManaged.find(name.normalize())
}
