/*
 * Applies a note-change delta to a stored shopping list item, doing the database work on the IO
 * dispatcher. invoke finds the item through getItemFromDelta and returns a Failure if the item is
 * missing or its note already matches. Otherwise it writes the new note to the list row and then
 * to the product usage record. Every result, success or failure, carries the delta's
 * shoppingListId.
 */
package com.briratia.hau.food.feature.shoppinglist.business.sync

import com.briratia.hau.food.core.extensions.isNullOrEmpty
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.shoppinglist.business.extensions.id
import com.briratia.hau.food.feature.shoppinglist.business.model.ShoppingListDelta
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.ApplyError
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.ApplyResult
import com.briratia.hau.food.feature.shoppinglist.business.sync.util.getItemFromDelta
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListItem
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.feature.suggestions.database.ProductUsageDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChangeNoteCommand(
    private val shoppingListDao: ShoppingListDao,
    private val productUsageDao: ProductUsageDao,
) {

    /**
     * Returns false when the stored note equals the delta's note value, so invoke reports the
     * delta as an unchanged-note Failure instead of rewriting the row.
     */
    private fun isChangeValid(item: ShoppingListItem?, note: ShoppingListDelta.ChangeNote): Boolean {
        return item?.note != note.note.value
    }

    suspend operator fun invoke(note: ShoppingListDelta.ChangeNote): ApplyResult =
        withContext(Dispatchers.IO) {
            Log.i("Applying change note delta for ${note.identifier}")

            // The elvis return leaves the withContext block early, which lets every later step use
            // item as non-null.
            val item = getItemFromDelta(note, shoppingListDao) ?: return@withContext ApplyResult.Failure(
                shoppingListId = note.shoppingListId,
                errors = listOf(ApplyError.InvalidChange(note, "Product not on list"))
            )

            if (!isChangeValid(item, note)) {
                return@withContext ApplyResult.Failure(
                    shoppingListId = note.shoppingListId,
                    errors = listOf(ApplyError.InvalidChange(note, "Note didn't change"))
                )
            }

            Log.i("Change note for ${item.id} to ${note.note}")
            // The item's internalDatabaseName, listId, productId and noteId select the row to
            // update, and only the note value comes from the delta.
            shoppingListDao.updateNote(
                item.internalDatabaseName,
                item.listId,
                item.productId,
                item.noteId,
                note.note.value,
            )

            // Product usage is keyed by productId when the item has one; without it, the item's
            // internalDatabaseName is passed as productId, so items with no product id still get
            // their usage note updated.
            if (item.productId.isNullOrEmpty()) {
                productUsageDao.updateProductUsageNote(
                    productId = item.internalDatabaseName,
                    shoppingListId = item.listId,
                    note = note.note.value,
                )
            } else {
                productUsageDao.updateProductUsageNote(
                    productId = item.productId.toString(),
                    shoppingListId = item.listId,
                    note = note.note.value,
                )
            }

            return@withContext ApplyResult.Success(shoppingListId = note.shoppingListId)
        }
}
