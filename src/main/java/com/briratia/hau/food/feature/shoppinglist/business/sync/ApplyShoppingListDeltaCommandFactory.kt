/*
 * Declares how one shopping list delta becomes executable sync steps, each yielding a
 * SyncServiceResult when run.
 */
package com.briratia.hau.food.feature.shoppinglist.business.sync

import com.briratia.hau.food.core.sync.Executable
import com.briratia.hau.food.feature.shoppinglist.business.model.ShoppingListDelta
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.SyncServiceResult

interface ApplyShoppingListDeltaCommandFactory {
    fun createApplyDeltaCommands(shoppingListDelta: ShoppingListDelta): List<Executable<SyncServiceResult>>
}
