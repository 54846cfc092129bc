/*
 * Builds one delete change for each storage item id that can be resolved and passes the whole
 * batch to ChangeStorageUseCase in a single call, on Dispatchers.IO. For each id it reads the item
 * from StorageRepository, then looks up the shopping list named by that item's shoppingListId. An
 * id is dropped from the batch, with no error raised, when the item read returns Error or the list
 * lookup returns null.
 */
package com.briratia.hau.food.feature.storage.usecase

import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListRepositoryInterface
import com.briratia.hau.food.feature.storage.repository.StorageItemId
import com.briratia.hau.food.feature.storage.repository.StorageRepository
import com.briratia.hau.food.feature.storage.repository.StorageResult
import com.briratia.hau.food.feature.storage.usecase.delta.ChangeStorageUseCase
import com.briratia.hau.food.feature.storage.usecase.delta.StorageChange
import com.briratia.hau.food.feature.storage.usecase.delta.StorageChangeSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteStorageItemsUseCase(
    private val storageRepository: StorageRepository,
    private val shoppingListRepository: ShoppingListRepositoryInterface,
    private val changeStorageUseCase: ChangeStorageUseCase
) {

    suspend operator fun invoke(
        itemIDs: List<StorageItemId>,
        source: StorageChangeSource
    ) = withContext(Dispatchers.IO) {
        // mapNotNull keeps the input order and skips unresolved ids: for ids [a, b, c] where b
        // returns Error, changes holds entries for a and c only. Duplicate ids are not merged and
        // give duplicate changes.
        val changes = itemIDs.mapNotNull { id ->
            when (val itemResult = storageRepository.getStorageItem(id)) {
                is StorageResult.Error -> null
                is StorageResult.Success -> with(itemResult.value) {
                    // Inside with, shoppingListId and storageCompartmentType come from the stored
                    // item, while the change takes its list id from the list that was actually
                    // found.
                    shoppingListRepository.getList(shoppingListId)?.let { shoppingList ->
                        StorageChange.DeleteStorageItem(
                            shoppingListId = shoppingList.id,
                            storageItemId = id,
                            compartmentType = storageCompartmentType,
                            source = source
                        )
                    }
                }
            }
        }
        // This call runs even when changes is empty, for example when itemIDs is empty, and invoke
        // returns whatever it returns.
        changeStorageUseCase(changes)
    }

}
