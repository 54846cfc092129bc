/*
 * A closed set of notification actions: None, or ListRemoved carrying the removed list's UUID.
 */
package com.briratia.hau.food.feature.shoppinglist.repository

import java.util.UUID

sealed class ShoppingListNotificationAction {
    object None : ShoppingListNotificationAction()
    class ListRemoved(val id: UUID) : ShoppingListNotificationAction()
}
