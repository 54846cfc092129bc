package com.briratia.hau.food.feature.products.repository.managedproducts

import kotlinx.serialization.Serializable

/**
 * Serialized form is an object holding one categories array.
 */
@Serializable
/**
 * container class to load [ProductCategory]s
 */
data class ProductCategoryLoad(
    val categories: List<ProductCategory>
)
