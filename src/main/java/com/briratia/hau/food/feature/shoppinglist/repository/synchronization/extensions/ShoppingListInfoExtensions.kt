/*
 * Returns the view info's items that are not marked as bought.
 */
package com.briratia.hau.food.feature.shoppinglist.repository.synchronization.extensions

import com.briratia.hau.food.feature.shoppinglist.model.ShoppingListViewInfo

internal fun ShoppingListViewInfo.unboughtItems() = items.filter { !it.isBought }
