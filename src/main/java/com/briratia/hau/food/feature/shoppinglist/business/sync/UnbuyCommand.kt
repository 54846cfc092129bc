/*
 * Turns a bought shopping list item back into an active one for an Unbuy delta, returning Success
 * or a Failure that carries an InvalidChange error. It looks up the item, rejects an item that is
 * missing or not bought, and chooses an index. It then clears the bought flag through setBought,
 * increments the product's add count and calls the inventory removal use case, in that order, on
 * the IO dispatcher.
 */
package com.briratia.hau.food.feature.shoppinglist.business.sync

import com.briratia.hau.food.core.extensions.isNullOrEmpty
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.products.ProductIdentifier
import com.briratia.hau.food.feature.shoppinglist.business.model.ShoppingListDelta
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.ApplyError
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.ApplyResult
import com.briratia.hau.food.feature.shoppinglist.business.sync.usecase.RemoveFromInventoryUseCase
import com.briratia.hau.food.feature.shoppinglist.business.sync.util.getItemFromDelta
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.feature.suggestions.business.model.ProductUsage
import com.briratia.hau.food.feature.suggestions.usecase.IncrementAddCountUseCase
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UnbuyCommand(
    private val shoppingListDao: ShoppingListDao,
    private val removeFromInventoryUseCase: RemoveFromInventoryUseCase,
    private val incrementAddCountUseCase: IncrementAddCountUseCase,
) {
    suspend operator fun invoke(
        delta: ShoppingListDelta.Unbuy,
        index: Long?,
        shouldRemoveFromStatistics: Boolean = false,
    ): ApplyResult = withContext(Dispatchers.IO) {
        Log.i("Applying unbuy delta for ${delta.identifier}")

        val item = getItemFromDelta(delta, shoppingListDao)
            ?: return@withContext ApplyResult.Failure(
                delta.shoppingListId,
                listOf(ApplyError.InvalidChange(delta, "Product not on list"))
            )

        if (!item.isBought)
            return@withContext ApplyResult.Failure(
                delta.shoppingListId,
                listOf(ApplyError.InvalidChange(delta, "Product not bought"))
            )

        // Uses the caller's index if given, otherwise the DAO's next active index for the list,
        // otherwise 0. For example, a null index with a DAO result of 5 gives 5, and two nulls
        // give 0.
        val targetIndex = index ?: shoppingListDao.nextActiveItemIndex(item.listId) ?: 0L

        Log.i("Unbuying ${delta.identifier} - index $targetIndex")
        // Passing false clears the bought flag, and the current Date is stored with the target
        // index.
        shoppingListDao.setBought(item.internalDatabaseName, item.listId, item.productId, item.noteId, false, Date(), targetIndex)

        // If productId is null or empty, the item's internalDatabaseName becomes the identifier
        // string; otherwise the string form of productId is used.
        val productIdOrProduct = if (item.productId.isNullOrEmpty()) item.internalDatabaseName else item.productId.toString()
        val productIdentifier = ProductIdentifier.fromString(productIdOrProduct)
        val productUsage = ProductUsage(productIdentifier, item.listId)
        // Counts the unbuy as another add of this product on this list.
        incrementAddCountUseCase(productUsage)

        // Passes shouldRemoveFromStatistics through unchanged; it defaults to false.
        removeFromInventoryUseCase(item, shouldRemoveFromStatistics)

        ApplyResult.Success(delta.shoppingListId)
    }
}
