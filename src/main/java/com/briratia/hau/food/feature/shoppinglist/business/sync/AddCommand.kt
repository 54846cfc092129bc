/*
 * Applies an add delta to a shopping list on the IO dispatcher and reports an ApplyResult. invoke
 * first flags unknown managed products in preferences. It then checks through isChangeValid that
 * the DAO lookup finds nothing for the delta. Only in that case does it build the item with the
 * member getItemFromDelta, give it the next active index, store it through the DAO, record one
 * usage for suggestions and remove the item from the inventory. Otherwise it yields a Failure
 * carrying an InvalidChange error.
 */
package com.briratia.hau.food.feature.shoppinglist.business.sync

import com.briratia.hau.food.core.extensions.isNullOrEmpty
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.products.ProductIdentifier
import com.briratia.hau.food.feature.products.customproducts.repository.CustomProduct
import com.briratia.hau.food.feature.products.repository.ProductRepository
import com.briratia.hau.food.feature.products.repository.managedproducts.ManagedProduct
import com.briratia.hau.food.feature.shoppinglist.business.model.ShoppingListDelta
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.ApplyError
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.ApplyResult
import com.briratia.hau.food.feature.shoppinglist.business.sync.usecase.RemoveFromInventoryUseCase
import com.briratia.hau.food.feature.shoppinglist.business.sync.util.getItemFromDelta
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListItem
import com.briratia.hau.food.feature.shoppinglist.repository.extensions.addItemToShoppingList
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.feature.shoppinglist.repository.preferences.ShoppingListPreferences
import com.briratia.hau.food.feature.suggestions.business.model.ProductUsage
import com.briratia.hau.food.feature.suggestions.usecase.IncrementAddCountUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddCommand(
    private val productRepository: ProductRepository,
    private val shoppingListDao: ShoppingListDao,
    private val shoppingListPreferences: ShoppingListPreferences,
    private val removeFromInventoryUseCase: RemoveFromInventoryUseCase,
    private val incrementAddCountUseCase: IncrementAddCountUseCase
) {

    /**
     * Builds a new item from the delta: a custom identifier wraps its name in a CustomProduct, and
     * a managed one loads the product from the repository. This member extension is separate from
     * the imported two-argument getItemFromDelta that isChangeValid calls.
     */
    internal suspend fun ShoppingListDelta.Add.getItemFromDelta() = when (identifier) {
        is ProductIdentifier.Custom -> ShoppingListItem(
            product = CustomProduct(identifier.name),
            noteId = noteId.value,
            listId = shoppingListId
        )

        is ProductIdentifier.Managed -> {
            val product = productRepository.getProduct(identifier.productId)
            if (product != null) {
                ShoppingListItem(product, noteId.value, shoppingListId)
            } else {
                // A missing managed product does not abort the add; a placeholder with the same id
                // and the name "unknown_product" still lets the item be built.
                val unknownProduct = ManagedProduct(id = identifier.productId, name = "unknown_product")
                ShoppingListItem(unknownProduct, noteId.value, shoppingListId)
            }
        }
    }

    internal suspend fun ShoppingListDelta.ShoppingListItemDelta.isChangeValid(): Boolean {
        // True only when the imported lookup against the DAO returns null; any match makes invoke
        // return the "Product already on list" failure.
        return getItemFromDelta(this, shoppingListDao) == null
    }

    suspend operator fun invoke(
        change: ShoppingListDelta.Add
    ): ApplyResult = withContext(Dispatchers.IO) {
        Log.i("Applying add delta for ${change.identifier}")
        // This check runs before the validity check, so the unknown-info flag is set even when the
        // add later fails as a duplicate.
        if (change.identifier is ProductIdentifier.Managed &&
            productRepository.getProduct((change.identifier as ProductIdentifier.Managed).productId) == null
        ) {
            Log.d("Unknown product. Set has unknown info flag.")
            shoppingListPreferences.unknownInfoPreference.put(true)
        }
        if (change.isChangeValid()) {
            val item = change.getItemFromDelta()
            // When the DAO returns no next index, the item is placed at index 0.
            item.index = shoppingListDao.nextActiveItemIndex(change.shoppingListId) ?: 0
            shoppingListDao.addItemToShoppingList(item, change.shoppingListId)
            // Records exactly one add for suggestions; the identifier string comes from productId,
            // or from internalDatabaseName when productId is null or empty.
            val count =
                ProductUsage(
                    ProductIdentifier.fromString(
                        if (item.productId.isNullOrEmpty()) {
                            item.internalDatabaseName
                        } else {
                            item.productId.toString()
                        }
                    ),
                    item.listId,
                    item.note,
                    1
                )
            incrementAddCountUseCase(count)
            removeFromInventoryUseCase(item)
            ApplyResult.Success(change.shoppingListId)
        } else {
            ApplyResult.Failure(
                change.shoppingListId,
                listOf(ApplyError.InvalidChange(change, "Product already on list"))
            )
        }
    }
}
