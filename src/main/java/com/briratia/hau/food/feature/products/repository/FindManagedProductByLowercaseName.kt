/*
 * Looks up a managed product by name after normalizing the name and then lowercasing it with
 * toDefaultLowercase, and applies no category override.
 */
package com.briratia.hau.food.feature.products.repository

import com.briratia.hau.food.core.extensions.normalize
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.productimages.business.model.toDefaultLowercase
import com.briratia.hau.food.feature.products.repository.managedproducts.ManagedProduct

suspend fun ProductRepository.findManagedProductByLowercaseName(name: String): ManagedProduct? {
    Log.d("findManagedProductByLowercaseName $name")
    return daoManaged.findByLowercaseName(name.normalize().toDefaultLowercase())
}
