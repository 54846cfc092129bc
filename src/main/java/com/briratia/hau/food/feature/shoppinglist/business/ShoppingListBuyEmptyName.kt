/*
 * Supplies a name function that always returns an empty name.
 */
package com.briratia.hau.food.feature.shoppinglist.business

private val ShoppingListBuyEmptyName: () -> String = { "" }
