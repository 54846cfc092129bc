@file:JvmName("ShoppingListViewItemKt")

package com.briratia.hau.food.feature.shoppinglist.model

// An item counts as contained when another entry has the same list and product.
fun Collection<ShoppingListViewItem>.doesContain(item: ShoppingListViewItem): Boolean =
    firstOrNull { it.listId == item.listId && it.productIdentifier == item.productIdentifier } != null
