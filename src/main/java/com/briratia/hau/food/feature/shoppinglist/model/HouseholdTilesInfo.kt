package com.briratia.hau.food.feature.shoppinglist.model

import com.briratia.hau.food.feature.products.repository.managedproducts.ProductCategory
import com.briratia.hau.food.feature.products.repository.managedproducts.ProductCategoryDetailedUsage
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListSimple
import java.util.UUID

/**
 * Data class to hold households and most used categories in a household
 */
data class HouseholdTilesInfo(
    val households: List<ShoppingListSimple>,
    val mostUsedCategories: List<ProductCategoryDetailedUsage>,
    val defaultCategory: ProductCategory?,
    val selectedHouseholdId: UUID?
)
