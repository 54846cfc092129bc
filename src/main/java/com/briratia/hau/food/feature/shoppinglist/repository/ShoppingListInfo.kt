/*
 * Holds a shopping list together with its items and its product categories. The categories default
 * to an empty list.
 */
package com.briratia.hau.food.feature.shoppinglist.repository

import com.briratia.hau.food.feature.products.repository.managedproducts.ProductCategory

data class ShoppingListInfo(
    val shoppingList: ShoppingList,
    val items: List<ShoppingListItemWithSynonym>,
    val categories: List<ProductCategory> = emptyList()
)
