/*
 * Adds storage items to a shopping list, either one at a time with a quota check beforehand or as
 * a batch with no check beforehand. Both paths load StorageItemInfo from the repository and pass
 * the products to ShoppingListAddItemHandler. After a successful add, both decrement the
 * remaining-add count, unless runtimeBehavior.xtraHngryUnlocked, fed with the XtraHngry
 * entitlement, reports the list as unlimited. Both public entry points switch to Dispatchers.IO.
 * Only the single-item path maps its outcome into its own sealed result type.
 */
package com.briratia.hau.food.feature.storage.usecase

import com.briratia.hau.food.application.featureflag.RuntimeBehavior
import com.briratia.hau.food.application.featureflag.xtraHngryUnlocked
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.payment.business.entitlement.EntitlementType
import com.briratia.hau.food.feature.payment.business.entitlement.EntitlementsProvider
import com.briratia.hau.food.feature.payment.business.entitlement.isGranted
import com.briratia.hau.food.feature.products.QuantityUnit
import com.briratia.hau.food.feature.products.repository.Product
import com.briratia.hau.food.feature.products.repository.mergedproducts.MergedProduct
import com.briratia.hau.food.feature.shoppinglist.business.add.ShoppingListAddItemHandler
import com.briratia.hau.food.feature.shoppinglist.business.add.ShoppingListAddItemResult
import com.briratia.hau.food.feature.shoppinglist.business.add.ShoppingListAddItemSource
import com.briratia.hau.food.feature.shoppinglist.business.add.ShoppingListAddMultipleItemsResult
import com.briratia.hau.food.feature.shoppinglist.usecases.delta.ShoppingListChange
import com.briratia.hau.food.feature.storage.business.model.RemainingAddToShoppingListCount
import com.briratia.hau.food.feature.storage.business.model.StorageItemInfo
import com.briratia.hau.food.feature.storage.repository.StorageItem
import com.briratia.hau.food.feature.storage.repository.StorageItemId
import com.briratia.hau.food.feature.storage.repository.StorageRepository
import com.briratia.hau.food.feature.storage.repository.StorageResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

class AddStorageItemToShoppingListUseCase(
    private val storageRepository: StorageRepository,
    private val shoppingListAddItemHandler: ShoppingListAddItemHandler,
    private val entitlementsProvider: EntitlementsProvider,
    private val runtimeBehavior: RuntimeBehavior,
    private val changeAddedItemsCountUseCase: ChangeRemainingAddToShoppingListCountUseCase,
    private val observeRemainingAddToShoppingListCountUseCase: ObserveRemainingAddToShoppingListCountUseCase,
) {
    /**
     * Outcomes of the single-item add. Success carries the shopping list changes. NotAdded means
     * the handler rejected the add. LimitExceeded means the remaining count was None before any
     * add was tried. Error covers a failed repository lookup or an item without a usable name.
     */
    sealed class AddStorageItemToShoppingListResult {

        data class Success(
            val addedItem: StorageItem,
            val shoppingListChanges: List<ShoppingListChange>?,
        ) : AddStorageItemToShoppingListResult()

        data class NotAdded(
            val item: StorageItem,
        ) : AddStorageItemToShoppingListResult()

        data class LimitExceeded(
            val item: StorageItem,
        ) : AddStorageItemToShoppingListResult()

        object Error : AddStorageItemToShoppingListResult()
    }

    /**
     * Single-item entry point. A repository lookup failure is logged and returned as Error without
     * reading or changing the remaining count.
     */
    suspend operator fun invoke(id: StorageItemId): AddStorageItemToShoppingListResult = withContext(Dispatchers.IO) {
        when (val res = storageRepository.getStorageItemInfo(id)) {
            is StorageResult.Error -> {
                Log.w("Cannot add storage item $id to shopping list. ${res.value}")
                AddStorageItemToShoppingListResult.Error
            }
            is StorageResult.Success -> {
                addItemIfPossible(res.value)
            }
        }
    }

    /**
     * Batch entry point. Ids whose lookup fails are logged and skipped, so the handler receives
     * only the items that were found, possibly an empty list. Unlike the single-item path, the
     * remaining count is never checked before adding.
     */
    suspend operator fun invoke(listOfIds: List<StorageItemId>): ShoppingListAddMultipleItemsResult = withContext(Dispatchers.IO) {
        val resultList = ArrayList<StorageItemInfo>()
        listOfIds.forEach {
            when (val res = storageRepository.getStorageItemInfo(it)) {
                is StorageResult.Error -> {
                    Log.w("Cannot add storage item ${res.value} to shopping list.")
                }
                is StorageResult.Success -> {
                    resultList.add(res.value)
                }
            }
        }

        val result = shoppingListAddItemHandler.addMultipleItems(resultList)
        // The entitlement is read only after the batch add, so it decides just whether the count
        // is decremented, never whether items get added.
        val unlimitedShoppingList = runtimeBehavior.xtraHngryUnlocked(entitlementsProvider.isGranted(EntitlementType.XtraHngry))

        if (result is ShoppingListAddMultipleItemsResult.Success && !unlimitedShoppingList) {
            // The count drops by the number of item names in the Success result; for example,
            // three added names decrease it by three.
            changeAddedItemsCountUseCase.decreaseRemainingCount(result.itemNames.size)
        }

        return@withContext result
    }

    private suspend fun addItemIfPossible(info: StorageItemInfo): AddStorageItemToShoppingListResult {
        // The remaining count is read only when the list is not unlimited.
        val unlimitedShoppingList = runtimeBehavior.xtraHngryUnlocked(entitlementsProvider.isGranted(EntitlementType.XtraHngry))
        return when (unlimitedShoppingList) {
            true -> addItemToShoppingList(info)
            false -> {
                // first() takes the current value of the observed count and then stops collecting.
                when (observeRemainingAddToShoppingListCountUseCase().first()) {
                    RemainingAddToShoppingListCount.None -> {
                        Log.i("Cannot add item to shopping list. Limit reached.")
                        AddStorageItemToShoppingListResult.LimitExceeded(info.item)
                    }
                    else -> {
                        // Only a Success decrements the count by one; NotAdded and Error leave it
                        // unchanged.
                        addItemToShoppingList(info).also { result ->
                            if (result is AddStorageItemToShoppingListResult.Success) {
                                changeAddedItemsCountUseCase(ChangeRemainingAddToShoppingListCountUseCase.Change.Decrement)
                            }
                        }
                    }
                }
            }
        }
    }

    private suspend fun addItemToShoppingList(info: StorageItemInfo): AddStorageItemToShoppingListResult {
        // A null product means the storage item has no usable name, and this is reported as Error
        // rather than NotAdded.
        val product = getProductToAdd(info.product, info) ?: return AddStorageItemToShoppingListResult.Error
        val storageItemId = info.item.id
        val shoppingListId = info.item.shoppingListId
        Log.i("Add storage item $storageItemId to shopping list $shoppingListId")
        val synonymId = info.synonym?.id
        val addResult = shoppingListAddItemHandler.addItem(
            product,
            synonymId,
            shoppingListId,
            ShoppingListAddItemSource.StorageList,
            null,
        )
        return when (addResult) {
            is ShoppingListAddItemResult.Success -> {
                Log.i("Successfully added storage item $storageItemId to shopping list $shoppingListId")
                AddStorageItemToShoppingListResult.Success(info.item, addResult.shoppingListChanges)
            }
            is ShoppingListAddItemResult.Error -> {
                Log.w("Could not add storage item $storageItemId to shopping list $shoppingListId ${addResult.itemError}")
                AddStorageItemToShoppingListResult.NotAdded(info.item)
            }
        }
    }

    /**
     * Builds the product to add from the storage item's name. The id, normalized name and icon
     * come from the database product when one exists. Without a database product, the id and
     * normalized name are null and the icon is an empty string. The quantity is fixed at 0.0 with
     * QuantityUnit.EMPTY.
     */
    private fun getProductToAdd(productFromDB: Product?, info: StorageItemInfo): MergedProduct? {
        // fold maps the name's first case to null and its second to the inner name. A null result
        // makes the method return null, so no product is built.
        val name = info.item.name.fold({ null }, { it.name }) ?: return null
        return MergedProduct(
            productFromDB?.id,
            name,
            productFromDB?.normalizedName,
            productFromDB?.icon ?: "",
            0.0,
            QuantityUnit.EMPTY,
            null,
            0,
            null,
            false,
        ).also { product ->
            product.note = info.item.note
        }
    }
}
