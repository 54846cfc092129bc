/*
 * Fetches a managed product by id, and returns null without querying the DAO when the id is null.
 */
package com.briratia.hau.food.feature.products.repository

import com.briratia.hau.food.feature.products.repository.managedproducts.ManagedProduct
import java.util.UUID

suspend fun ProductRepository.getProduct(id: UUID?): ManagedProduct? {
    return if (id != null) {
        daoManaged.getProduct(id)
    } else {
        null
    }
}
