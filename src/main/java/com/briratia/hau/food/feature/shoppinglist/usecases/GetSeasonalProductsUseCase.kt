package com.briratia.hau.food.feature.shoppinglist.usecases

import com.briratia.hau.food.feature.products.repository.ProductRepository
import com.briratia.hau.food.feature.products.repository.managedproducts.ManagedProduct
import java.util.Date

class GetSeasonalProductsUseCase(
    private val productRepository: ProductRepository,
) {

    /**
     * The set of managed products to show in the seasonal products section.
     * Sorted by their name.
     */
    suspend operator fun invoke(): List<ManagedProduct> {
        // Current time in epoch milliseconds, so the returned seasonal set depends on when this
        // runs.
        val timestamp = Date().time
        return productRepository.getSeasonalProducts(timestamp).sortedBy { it.name }
    }
}
