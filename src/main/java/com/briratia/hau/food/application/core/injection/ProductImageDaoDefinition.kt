/*
 * Exposes the ProductImageDao of the container's FoodDatabase to Koin.
 */
package com.briratia.hau.food.application.core.injection

import com.briratia.hau.food.application.core.repository.FoodDatabase
import com.briratia.hau.food.feature.productimages.database.ProductImageDao

import org.koin.core.definition.Definition

/**
 * FoodDatabase must be declared in a loaded module before this DAO can resolve.
 */
internal val productImageDaoCreator: Definition<ProductImageDao> = {
    get<FoodDatabase>().productImageDao()
}
