/*
 * Adds products to a shopping list, either one at a time (from a MergedProduct or from an
 * inventory item) or as a batch built from storage items. A single add loads the list, validates
 * the product against it, removes a matching bought item, builds a ShoppingListItem from the
 * user's preferred product, and turns it into an ordered list of ShoppingListChange values that
 * changeShoppingListUseCase applies. Each added name is then recorded as a custom product, and the
 * outcome of that step is posted to a single-event live data. The inventory overload converts its
 * item into a MergedProduct and delegates to the product overload, so both take the same path.
 */
package com.briratia.hau.food.feature.shoppinglist.business.add

import com.briratia.hau.food.application.core.utils.ObfuscatedString
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.core.livedata.SingleLiveEvent
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.inventory.repository.InventoryItem
import com.briratia.hau.food.feature.inventory.repository.extensions.isManaged
import com.briratia.hau.food.feature.inventory.repository.extensions.isUnknownManaged
import com.briratia.hau.food.feature.moments.model.Moment
import com.briratia.hau.food.feature.moments.usecase.CheckMomentUseCase
import com.briratia.hau.food.feature.products.QuantityUnit
import com.briratia.hau.food.feature.products.customproducts.repository.CustomProduct
import com.briratia.hau.food.feature.products.repository.Product
import com.briratia.hau.food.feature.products.repository.ProductRepository
import com.briratia.hau.food.feature.products.repository.findManagedProduct
import com.briratia.hau.food.feature.products.repository.managedproducts.ManagedProduct
import com.briratia.hau.food.feature.products.repository.mergedproducts.MergedProduct
import com.briratia.hau.food.feature.search.repository.SearchRepository
import com.briratia.hau.food.feature.search.repository.model.PreferredSynonym
import com.briratia.hau.food.feature.shoppinglist.business.analytics.ShoppingListAnalytics
import com.briratia.hau.food.feature.shoppinglist.business.extensions.isForProduct
import com.briratia.hau.food.feature.shoppinglist.business.extensions.isManaged
import com.briratia.hau.food.feature.shoppinglist.business.extensions.trimLowercase
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListItem
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListRepositoryInterface
import com.briratia.hau.food.feature.shoppinglist.repository.preferences.ShoppingListPreferences
import com.briratia.hau.food.feature.shoppinglist.repository.synchronization.extensions.boughtItems
import com.briratia.hau.food.feature.shoppinglist.repository.synchronization.extensions.validateItem
import com.briratia.hau.food.feature.shoppinglist.usecases.delta.ChangeShoppingListUseCase
import com.briratia.hau.food.feature.shoppinglist.usecases.delta.ShoppingListChange
import com.briratia.hau.food.feature.storage.business.model.StorageItemInfo
import com.briratia.hau.food.feature.tags.model.ProductTagType
import com.briratia.hau.food.feature.tags.model.StoreTagDetails
import java.util.UUID

class ShoppingListAddItemHandler(
    private val shoppingListRepository: ShoppingListRepositoryInterface,
    private val productRepository: ProductRepository,
    private val analytics: Analytics,
    private val searchRepository: SearchRepository,
    private val changeShoppingListUseCase: ChangeShoppingListUseCase,
    private val shoppingListPreferences: ShoppingListPreferences,
    private val checkMomentUseCase: CheckMomentUseCase,
) {
    /**
     * Receives the outcome of the custom-product step: Added, AlreadyExists or IncrementedCount.
     * It uses postValue, so it can be set from inside the suspend functions below.
     */
    private val addCustomProductResultLiveData: SingleLiveEvent<ShoppingListAddCustomProductResult> =
        SingleLiveEvent<ShoppingListAddCustomProductResult>()

    // region add item

    private suspend fun addProductToRepository(productName: String) {
        // A custom product without a category is checked first and takes precedence over a managed
        // match; it only gets its add count bumped.
        val customProductWithoutCategory = productRepository.findCustomProductWithoutCategory(productName)
        when {
            customProductWithoutCategory != null -> {
                updateCustomProductAddCount(customProductWithoutCategory)
                return
            }
            // The name matches a managed product, so nothing is stored and only AlreadyExists is
            // posted.
            productRepository.findManagedProductWithoutCategory(productName) != null -> {
                addCustomProductResultLiveData.postValue(ShoppingListAddCustomProductResult.AlreadyExists)
            }
            else -> {
                // Neither lookup matched, so a new custom product with this name is stored.
                val newCustomProduct = CustomProduct(productName)
                productRepository.addCustomProduct(newCustomProduct)
                addCustomProductResultLiveData.postValue(ShoppingListAddCustomProductResult.Added)
            }
        }
    }

    /**
     * Without a synonym the preferred product is the managed product found by name, list and note;
     * with a synonym it is the product tied to that synonym id.
     */
    private suspend fun createItem(product: MergedProduct, synonymId: UUID?, listId: UUID): ShoppingListItem {
        val userPreferredProduct = if (synonymId == null) {
            productRepository.findManagedProduct(product.name, listId, product.note)
        } else {
            productRepository.getProductBySynonymId(synonymId)
        }

        // When no preferred product is found, the passed product is used with its category
        // cleared. Either way the item stores the note trimmed and lowercased.
        return if (userPreferredProduct == null) {
            val localProduct = product.copy(categoryId = null)
            ShoppingListItem(localProduct, product.note.trimLowercase(), listId)
        } else {
            ShoppingListItem(userPreferredProduct, product.note.trimLowercase(), listId)
        }
    }

    @Suppress("LongParameterList", "LoopWithTooManyJumpStatements")
    private suspend fun getChanges(
        item: ShoppingListItem,
        product: MergedProduct,
        synonymId: UUID?,
        addItemSource: ShoppingListAddItemSource,
        storeTags: List<StoreTagDetails>,
    ): List<ShoppingListChange> {
        // The add change carries the raw note from the product, while the item built by createItem
        // holds the normalized note.
        val addChange = ShoppingListChange.AddItem(
            item.copy(
                note = product.note,
            ),
            addItemSource,
        )
        // The add change is always first in the list; the note, quantity, synonym and tag changes
        // follow in the order built below.
        val changeList = mutableListOf<ShoppingListChange>(addChange)

        // An empty note adds no note change.
        if (product.note.isNotEmpty()) {
            val noteChange = ShoppingListChange.ChangeNote(
                item.copy(
                    note = product.note,
                ),
            )
            changeList.add(noteChange)
        }

        // Only a positive quantity adds a quantity and unit change and updates the default unit.
        // For example, 2.0 with a unit of X adds ChangeQuantityAndUnit; 0.0, the value
        // getProductToAdd uses, adds nothing.
        if (product.quantity > 0) {
            val quantityItem = item.copy(quantity = product.quantity, quantityUnit = product.unit)
            changeList.add(ShoppingListChange.ChangeQuantityAndUnit(quantityItem))
            updateDefaultUnit(product)
        }

        // Synonym handling needs both a product id and a managed item. With a null synonymId,
        // setSynonym deletes the stored preferred synonym and returns null, so no change is added.
        product.id?.let {
            if (item.isManaged) {
                val synonymChange = setSynonym(it, synonymId, item)
                synonymChange?.let {
                    changeList.add(it)
                }
            }
        }

        // One AddTag per store tag, keyed by list id and product identifier, with the tag id
        // passed as a string and type Store. An empty tag list adds nothing.
        val tagChanges = storeTags.map { storeTag ->
            ShoppingListChange.AddTag(item.listId, item.productIdentifier, ObfuscatedString(storeTag.tagId.toString()), ProductTagType.Store)
        }
        changeList.addAll(tagChanges)

        return changeList
    }

    /**
     * Builds a product for a storage item, taking id, icon and normalized name from the preferred
     * product when there is one; otherwise the id and normalized name are null and the icon is
     * empty. Quantity starts at 0.0 with an empty unit, and the storage item's note is copied in.
     */
    private fun getProductToAdd(
        userPreferredProduct: Product?,
        storageItemInfo: StorageItemInfo,
    ): MergedProduct? {
        // fold yields null for the first case of the name and the inner name for the second case;
        // null makes the whole function return null.
        val name = storageItemInfo.item.name.fold({ null }, { it.name }) ?: return null
        val icon = userPreferredProduct?.let { it.icon } ?: ""
        val normalizedName = userPreferredProduct?.normalizedName

        return MergedProduct(
            id = userPreferredProduct?.id,
            name = name,
            normalizedName = normalizedName,
            icon = icon,
            quantity = 0.0,
            unit = QuantityUnit.EMPTY,
            categoryId = null,
        ).also { product ->
            // copy note
            product.note = storageItemInfo.item.note
        }
    }

    /**
     * Writes to the search repository in both branches, so it has a side effect even when it
     * returns null.
     */
    private suspend fun setSynonym(productId: UUID, synonymId: UUID?, item: ShoppingListItem): ShoppingListChange.ChangeSynonym? {
        if (synonymId == null) {
            Log.i("Deleting synonym - ProductId: $productId")
            searchRepository.deletePreferredSynonymOfProduct(productId)
            return null
        } else {
            Log.i("Setting synonym - ProductId: $productId | SynonymId: $synonymId | ShoppingListItem: $item")
            searchRepository.insertPreferredSynonym(PreferredSynonym(productId, synonymId))

            return ShoppingListChange.ChangeSynonym(item.copy(synonymId = synonymId))
        }
    }

    /**
     * A product without an id is skipped. If the stored product is missing, its unit reads as
     * null, so the units differ and an update is attempted.
     */
    private suspend fun updateDefaultUnit(product: Product) {
        val productId = product.id ?: return
        val managedProduct = productRepository.getProduct(productId)

        if (product.unit != managedProduct?.unit) {
            // The stored default is the unit's symbol, not the unit value itself.
            val newUnit = product.unit.symbol
            productRepository.updateDefaultUnit(productId, newUnit)
        }
    }

    @Suppress(
        "LongParameterList",
        "CyclomaticComplexMethod",
    )
    /**
     * Returns Error(NO_EXIST) when the list is missing, Error with the code and product name when
     * validation fails, and otherwise Success with the item's internal database name and the
     * changes that were applied.
     */
    internal suspend fun addItem(
        product: MergedProduct,
        synonymId: UUID?,
        listId: UUID,
        addItemSource: ShoppingListAddItemSource,
        imageBase64: String? = null,
        storeTags: List<StoreTagDetails> = emptyList(),
    ): ShoppingListAddItemResult {
        Log.d("addItem, product: $product | synonymId: $synonymId")

        // 1. Get ShoppingList with Items
        val shoppingListWithItems = shoppingListRepository.getListWithItems(listId) ?: return ShoppingListAddItemResult.Error(ShoppingListItemError.NO_EXIST)

        // 2. validate item
        when (val errorCode = shoppingListWithItems.validateItem(product, listId)) {
            // On a valid product, a bought item for the same product, same list and same
            // normalized note is removed in its own change before the new item is added.
            ShoppingListItemError.NONE -> {
                // remove a matching item from the bought items
                val duplicateBoughtItem = shoppingListWithItems.boughtItems().find {
                    it.isForProduct(product) && it.listId == shoppingListWithItems.id && it.noteId == product.note.trimLowercase()
                }
                duplicateBoughtItem?.let {
                    changeShoppingListUseCase(ShoppingListChange.RemoveItem(it))
                }
            }
            else -> {
                // Any other validation code stops the add before any change is applied.
                Log.e("Unable to add shopping list item: $errorCode")
                return ShoppingListAddItemResult.Error(errorCode, product.name)
            }
        }

        // 3. get changes
        val shoppingListItem = createItem(product, synonymId, listId)
        // The changes are built only after the optional removal of the bought item, and are
        // applied together in one call below.
        val changes = getChanges(shoppingListItem, product, synonymId, addItemSource, storeTags)

        // 4. execute changes
        changeShoppingListUseCase(changes)

        Log.i("Added Item $shoppingListItem")

        // The custom-product step runs after the list changes, for every successful single add.
        addProductToRepository(product.name)

        analytics.logEvent(ShoppingListAnalytics.ItemAdd(shoppingListItem, addItemSource, imageBase64, storeTags))
        shoppingListPreferences.increaseNumberOfItemAdds()
        // Only search-based sources count as search-only adds and trigger the ShoppingListSetup
        // moment check; every other source only increments the general add counter.
        when (addItemSource) {
            ShoppingListAddItemSource.SearchList,
            ShoppingListAddItemSource.SearchKeyboard,
            -> {
                shoppingListPreferences.increaseNumberOfSearchOnlyAdds()
                checkMomentUseCase(Moment.ShoppingListSetup)
            }
            else -> Unit
        }

        // 5. return created ShoppingListItem(s) / ShoppingListAddItemResult
        return ShoppingListAddItemResult.Success(shoppingListItem.internalDatabaseName, changes)
    }

    // endregion

    // region addMultipleItems

    internal suspend fun addMultipleItems(items: List<StorageItemInfo>): ShoppingListAddMultipleItemsResult {
        // Valid new items and matching bought items are collected first. No shopping list change
        // is issued until the loop completes, so an early Error return applies none of them.
        val validatedItems = arrayListOf<ShoppingListItem>()
        val addExistingBoughtItems = arrayListOf<ShoppingListItem>()

        // Each storage item names its own list, which is loaded per item.
        for (item in items) {
            val existingShoppingList = shoppingListRepository.getListWithItems(item.item.shoppingListId)

            if (existingShoppingList == null) {
                ShoppingListAddItemResult.Error(ShoppingListItemError.NO_EXIST)
            }

            // A storage item whose name can't be read fails the whole batch with that item's name.
            val localProduct = getProductToAdd(item.product, item)

            if (localProduct == null) {
                return ShoppingListAddMultipleItemsResult.Error(item.name.toString())
            }

            // 2. validate item
            val itemValidation = existingShoppingList?.validateItem(localProduct, item.item.shoppingListId)

            // If the list was not found, the validation result is null and falls into the else
            // branch, which fails the batch.
            when (itemValidation) {
                // Only the first bought item that matches the product, list and normalized note is
                // queued for removal.
                ShoppingListItemError.NONE -> {
                    existingShoppingList?.boughtItems()?.filter {
                        it.isForProduct(localProduct) && it.listId == existingShoppingList.id && it.noteId == localProduct.note.trimLowercase()
                    }?.firstOrNull()?.let {
                        addExistingBoughtItems.add(it)
                    }

                    // only add not already added items
                    if (validatedItems.any { localProduct.id == it.productId } == false) {
                        // 3. get changes
                        validatedItems.add(createItem(localProduct, item.synonym?.id, item.item.shoppingListId))

                        // Items whose product id matches one already queued are skipped, so two
                        // storage items for the same product yield one item and one custom-product
                        // update.
                        addProductToRepository(localProduct.name)
                    }
                }
                // Duplicates are logged and skipped, and the batch continues.
                ShoppingListItemError.DUPLICATE -> {
                    Log.d("Skipping duplicate item ${localProduct.name}.")
                }
                else -> {
                    // Any other validation error fails the whole batch with this product's name.
                    return ShoppingListAddMultipleItemsResult.Error(localProduct.name)
                }
            }
        }

        // If nothing new was queued, for example when every item was a duplicate, the result is an
        // Error with no name.
        if (validatedItems.isEmpty()) {
            return ShoppingListAddMultipleItemsResult.Error()
        }

        // remove bought items that are added again
        addExistingBoughtItems.forEach {
            // Each removal is its own change and runs before the batch add.
            changeShoppingListUseCase(ShoppingListChange.RemoveItem(it))
        }

        // 4. execute changes
        val changes = mutableListOf<ShoppingListChange>(
            ShoppingListChange.AddMultipleItems(
                validatedItems,
                ShoppingListAddItemSource.StorageList,
                validatedItems.first().listId,
            ),
        )
        // A single AddMultipleItems change carries all items with source StorageList, using the
        // first item's list id for the whole batch.
        changeShoppingListUseCase(changes)

        // 5. return created ShoppingListItem(s) / ShoppingListAddItemResult
        return ShoppingListAddMultipleItemsResult.Success(validatedItems.map { it.internalDatabaseName }.toMutableList(), changes)
    }

    // endregion

    // region Custom Products

    internal suspend fun updateCustomProductAddCount(customProduct: CustomProduct) {
        // The add count is capped at 3. Counts 0, 1 and 2 are incremented and post
        // IncrementedCount; at 3 nothing changes and nothing is posted, but the product is saved
        // either way.
        if (customProduct.addCount < 3) {
            customProduct.addCount++
            addCustomProductResultLiveData.postValue(ShoppingListAddCustomProductResult.IncrementedCount)
        }
        productRepository.updateCustomProduct(customProduct)
    }

    // endregion

    internal suspend fun addItem(
        inventoryItem: InventoryItem,
        listId: UUID,
        addItemSource: ShoppingListAddItemSource,
    ): ShoppingListAddItemResult {
        // Managed items use the managed product found by name, list and note. Unknown managed
        // items get a placeholder ManagedProduct named "unknown_product" that keeps the inventory
        // product id. Any other item becomes a product built from its name alone.
        val product = if (inventoryItem.isManaged) {
            val managedProduct = productRepository.findManagedProduct(inventoryItem.internalDatabaseName, listId, inventoryItem.note)!!
            MergedProduct(managedProduct)
        } else if (inventoryItem.isUnknownManaged) {
            val managedProduct = ManagedProduct(name = "unknown_product", id = inventoryItem.productId)
            MergedProduct(managedProduct)
        } else {
            MergedProduct(inventoryItem.internalDatabaseName)
        }

        // The inventory icon always replaces the product's icon, and the inventory category is
        // used when present, otherwise the product's own.
        val productToAdd = product.copy(
            icon = inventoryItem.internalDatabaseIconName,
            categoryId = inventoryItem.categoryId ?: product.categoryId,
        )
        productToAdd.note = inventoryItem.note
        // A positive inventory quantity makes getChanges add a quantity change and possibly update
        // the product's default unit.
        productToAdd.quantity = inventoryItem.quantity
        productToAdd.unit = inventoryItem.unit

        Log.d("Adding inventory item: $inventoryItem")

        val synonymId = inventoryItem.synonymId
        // Delegates with the inventory item's synonym, no image and no store tags.
        return addItem(productToAdd, synonymId, listId, addItemSource)
    }
}
