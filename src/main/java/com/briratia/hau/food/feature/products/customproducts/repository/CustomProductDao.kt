/*
 * Declares suspending storage operations for custom products: listing by date, adding, finding by
 * name, deleting and updating.
 */
package com.briratia.hau.food.feature.products.customproducts.repository

interface CustomProductDao {

    suspend fun getAllSortedByDate(): List<CustomProduct>

    suspend fun addProduct(product: CustomProduct)

    suspend fun find(name: String): CustomProduct?

    suspend fun delete(product: CustomProduct)

    suspend fun update(product: CustomProduct)
}
