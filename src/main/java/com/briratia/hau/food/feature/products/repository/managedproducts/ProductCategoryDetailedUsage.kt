/*
 * Bundles a category usage with display strings for name, icon, banner icon and game text.
 */
package com.briratia.hau.food.feature.products.repository.managedproducts

data class ProductCategoryDetailedUsage(
        val productCategoryUsage: ProductCategoryUsage,
        val name: String,
        val icon: String,
        val bannerIcon: String,
        private val gameText: String
)
