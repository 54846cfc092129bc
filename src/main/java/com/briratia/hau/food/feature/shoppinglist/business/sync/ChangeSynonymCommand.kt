/*
 * Applies a delta that changes the synonym of a shopping list item, on the IO dispatcher. The item
 * lookup only confirms that the product is on the list and supplies its internalDatabaseName. The
 * other arguments come from the delta itself.
 */
package com.briratia.hau.food.feature.shoppinglist.business.sync

import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.shoppinglist.business.extensions.id
import com.briratia.hau.food.feature.shoppinglist.business.model.ShoppingListDelta
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.ApplyError
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.ApplyResult
import com.briratia.hau.food.feature.shoppinglist.business.sync.util.getItemFromDelta
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChangeSynonymCommand(
    private val shoppingListDao: ShoppingListDao,
) {
    suspend operator fun invoke(synonym: ShoppingListDelta.ChangeSynonym): ApplyResult =
        withContext(Dispatchers.IO) {
            Log.i("Applying change synonym delta for ${synonym.identifier}")

            val item = getItemFromDelta(synonym, shoppingListDao) ?: return@withContext ApplyResult.Failure(
                shoppingListId = synonym.shoppingListId,
                errors = listOf(ApplyError.InvalidChange(synonym, "Product not on list"))
            )

            Log.i("Change synonym for ${item.id} to ${synonym.synonymId}")
            // Unlike the note and quantity commands, nothing checks whether the synonym already
            // matches, so applying the same delta again still returns Success.
            shoppingListDao.changeItemSynonym(
                synonym.shoppingListId,
                synonym.identifier.productId,
                synonym.synonymId,
                item.internalDatabaseName,
                synonym.noteId.value,
            )

            return@withContext ApplyResult.Success(shoppingListId = synonym.shoppingListId)
        }
}
