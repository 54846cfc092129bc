/*
 * Gives callers no product suggestions for any compartment type.
 */
package com.briratia.hau.food.feature.storage.usecase

import com.briratia.hau.food.feature.products.repository.managedproducts.ManagedProduct
import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentType

class GetEasyToStoreProductUseCase {

    operator fun invoke(): Map<StorageCompartmentType, List<ManagedProduct>> {
        // The result is always this empty map.
        return emptyMap()
    }
}
