/*
 * Applies a rename delta to a shopping list on the IO dispatcher. If no list with the delta's id
 * exists, a new list is created under that name and the widget use case is told to switch to it,
 * instead of renaming. An unchanged name returns Failure, unlike ChangeCategoryCommand, which
 * treats a no-op as Success.
 */
package com.briratia.hau.food.feature.shoppinglist.business.sync

import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.shoppinglist.business.model.ShoppingListDelta
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.ApplyError
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.ApplyResult
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingList
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.feature.widget.usecase.UpdateWidgetCurrentListSwitchedUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent

class ChangeNameCommand(val shoppingListDao: ShoppingListDao,
                        private val updateWidgetCurrentListSwitchedUseCase: UpdateWidgetCurrentListSwitchedUseCase
) :KoinComponent {

    suspend fun createList(name: ShoppingListDelta.ChangeName): ApplyResult {
        // Starts from a default ShoppingList and overrides only id and name, so every other field
        // keeps its default.
        val list = ShoppingList().copy(id = name.shoppingListId, name = name.name)
        shoppingListDao.addList(list)
        updateWidgetCurrentListSwitchedUseCase(list.id)
        return ApplyResult.Success(name.shoppingListId)
    }

    suspend fun getListFromDelta(name: ShoppingListDelta.ChangeName) = shoppingListDao.getList(name.shoppingListId)

    /**
     * Exact string comparison, so a change in letter case alone counts as a valid rename.
     */
    fun isChangeValid(list: ShoppingList?, name: ShoppingListDelta.ChangeName) = list?.name != name.name


    suspend operator fun invoke(name: ShoppingListDelta.ChangeName): ApplyResult {
        return withContext(Dispatchers.IO) {
            Log.i("Applying change name delta for ${name.shoppingListId}")
            // An unknown list id turns the rename into a create, which also updates the widget; a
            // rename of an existing list never touches the widget.
            val list = getListFromDelta(name) ?: return@withContext createList(name)
            if (!isChangeValid(list, name)) {
                return@withContext ApplyResult.Failure(name.shoppingListId,
                    listOf(ApplyError.InvalidChange(name, "Name didn't change")))
            }

            Log.i("Change name for ${list.id} to ${name.logName()}")
            shoppingListDao.updateName(name.name, list.id)
            return@withContext ApplyResult.Success(name.shoppingListId)
        }
    }
}
