package com.briratia.hau.food.application.main.view

import com.briratia.hau.food.feature.products.repository.managedproducts.ProductCategory
import com.briratia.hau.food.feature.products.repository.managedproducts.ProductCategoryDetailedUsage
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListSimple

/**
 * ViewState of the shopping lists in the main screen.
 *
 * @property lists The list of shopping lists.
 * @property selectedList The selected shopping list.
 * @property mostUsedCategoryPerShoppingList The most used category for each shopping list.
 * @property defaultCategory The default category.
 *
 * @see ShoppingListSimple
 * @see ProductCategoryDetailedUsage
 */
data class MainShoppingListsViewState(
    var lists: List<ShoppingListSimple> = emptyList(),
    var selectedList: ShoppingListSimple? = null,
    var mostUsedCategoryPerShoppingList: List<ProductCategoryDetailedUsage> = emptyList(),
    var defaultCategory: ProductCategory? = null
)
