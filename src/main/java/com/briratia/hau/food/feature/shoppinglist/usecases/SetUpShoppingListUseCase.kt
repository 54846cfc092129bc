/*
 * Refreshes one shopping list's items from the remote side without letting the refresh wipe out
 * the list's local name. The name is read from the local DAO before the remote update and checked
 * again afterwards. If it went from non-empty to null or empty, the old name is written back
 * through the change use case. The remote call's error, or null, is returned as is.
 */
package com.briratia.hau.food.feature.shoppinglist.usecases

import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.shoppinglist.business.ListDownloadError
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.feature.shoppinglist.repository.remote.ShoppingListRemoteInterface
import com.briratia.hau.food.feature.shoppinglist.usecases.delta.ChangeShoppingListUseCase
import com.briratia.hau.food.feature.shoppinglist.usecases.delta.ShoppingListChange
import java.util.UUID

class SetUpShoppingListUseCase(
    private val shoppingListRepository: ShoppingListRemoteInterface,
    private val shoppingListDao: ShoppingListDao,
    private val changeShoppingListUseCase: ChangeShoppingListUseCase
) {
    suspend operator fun invoke(id: UUID, initialSetup: Boolean): ListDownloadError? {
        Log.d("updateItems for $id")
        // Read before updateItems on purpose, since the update may overwrite the stored list.
        val listBefore = shoppingListDao.getList(id)
        val before = listBefore?.name
        val error = shoppingListRepository.updateItems(id, initialSetup)
        val listAfter = shoppingListDao.getList(id)
        // Restore the previous name if the update left the list without one
        if (listAfter != null && listAfter.name.isNullOrEmpty() && !before.isNullOrEmpty()) {
            changeShoppingListUseCase.invoke(ShoppingListChange.ChangeName(listAfter.copy(name = before)))
        }
        return error
    }
}
