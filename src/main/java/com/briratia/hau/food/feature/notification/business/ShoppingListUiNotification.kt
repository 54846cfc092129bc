/*
 * Holds a household notification type for one shopping list, with an optional previous list name
 * and a user id that default to empty.
 */
package com.briratia.hau.food.feature.notification.business

import com.briratia.hau.food.core.extensions.emptyUUID
import com.briratia.hau.food.feature.notification.HouseholdNotificationType
import java.util.UUID

data class ShoppingListUiNotification(
    val type: HouseholdNotificationType,
    val shoppingListId: UUID,
    val oldShoppingListName: String = "",
    val userId: UUID = emptyUUID
)
