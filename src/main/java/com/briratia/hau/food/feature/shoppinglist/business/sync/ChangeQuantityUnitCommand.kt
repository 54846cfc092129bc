/*
 * Applies a delta that changes an item's quantity and unit, doing the database work on the IO
 * dispatcher. invoke finds the item through getItemFromDelta and returns a Failure if it is
 * missing or if both quantity and unit already match. Before the write, a stored unit of UNKNOWN
 * sets the unknown-info preference. Every result carries the delta's shoppingListId.
 */
package com.briratia.hau.food.feature.shoppinglist.business.sync

import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.products.QuantityUnit
import com.briratia.hau.food.feature.shoppinglist.business.model.ShoppingListDelta
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.ApplyError
import com.briratia.hau.food.feature.shoppinglist.business.sync.model.ApplyResult
import com.briratia.hau.food.feature.shoppinglist.business.sync.util.getItemFromDelta
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListItem
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListDao
import com.briratia.hau.food.feature.shoppinglist.repository.preferences.ShoppingListPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChangeQuantityUnitCommand(
    private val shoppingListDao: ShoppingListDao,
    private val shoppingListPreferences: ShoppingListPreferences
) {

    /**
     * Valid when the quantity or the unit differs from the stored item, so a delta that changes
     * only one of them passes. A delta with the same quantity and the same unit fails with
     * "Quantity and unit didn't change".
     */
    private fun isChangeValid(item: ShoppingListItem?, unit: ShoppingListDelta.ChangeQuantityUnit): Boolean {
        return item?.quantity != unit.quantity || item.quantityUnit != unit.unit
    }

    suspend operator fun invoke(unit: ShoppingListDelta.ChangeQuantityUnit): ApplyResult =
        withContext(Dispatchers.IO) {
            Log.i("Applying change quantity and unit delta for ${unit.identifier}")

            val item = getItemFromDelta(unit, shoppingListDao) ?: return@withContext ApplyResult.Failure(
                shoppingListId = unit.shoppingListId,
                errors = listOf(ApplyError.InvalidChange(unit, "Product not on list"))
            )

            if (!isChangeValid(item, unit)) {
                return@withContext ApplyResult.Failure(
                    shoppingListId = unit.shoppingListId,
                    errors = listOf(ApplyError.InvalidChange(unit, "Quantity and unit didn't change"))
                )
            }

            // Checks the unit stored before this update, because the write below comes after it.
            // This code only sets the flag to true and never clears it.
            if (item.quantityUnit == QuantityUnit.UNKNOWN) {
                Log.d("Unknown quantity unit. Set has unknown info flag.")
                shoppingListPreferences.unknownInfoPreference.put(true)
            }

            // The item's row keys select the row, and both the quantity and the unit are taken
            // from the delta.
            shoppingListDao.updateQuantityUnit(
                item.internalDatabaseName,
                item.listId,
                item.productId,
                item.noteId,
                unit.quantity,
                unit.unit
            )

            return@withContext ApplyResult.Success(shoppingListId = unit.shoppingListId)
        }
}
