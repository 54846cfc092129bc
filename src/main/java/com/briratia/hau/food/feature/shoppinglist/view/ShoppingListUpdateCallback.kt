/*
 * Scrolls a RecyclerView to a newly inserted shopping-list row when exactly one row is inserted
 * and that row is not bought. Changes, moves and removals are ignored.
 */
package com.briratia.hau.food.feature.shoppinglist.view

import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListItem

/**
 * Handles updates for the [RecyclerView]
 */
class ShoppingListUpdateCallback(
    private val recyclerView: RecyclerView
) : ListUpdateCallback {

    override fun onChanged(
        position: Int,
        count: Int,
        payload: Any?
    ) {
    }

    override fun onInserted(
        position: Int,
        count: Int
    ) {
        // Inserts with a count above one never scroll.
        if (count == 1 && !recyclerView.isItemBought(position)) {
            recyclerView.smoothScrollToPosition(position)
        }
    }

    override fun onMoved(
        fromPosition: Int,
        toPosition: Int
    ) {
    }

    override fun onRemoved(
        position: Int,
        count: Int
    ) {
    }

    /**
     * Returns whether the shopping list item of the [RecyclerView] at the given [position] is
     * purchased or not.
     */
    private fun RecyclerView.isItemBought(position: Int): Boolean {
        try {
            if (adapter != null) {
                // Reads the item from the Epoxy adapter's model copy. A null or non-Epoxy adapter,
                // a model that is not a ShoppingListItem, or an out-of-range position all yield
                // false, so the row is treated as not bought.
                return ((adapter as EpoxyControllerAdapter).copyOfModels[position] as ShoppingListItem).isBought
            }
        } catch (e: ClassCastException) {
        } catch (e: IndexOutOfBoundsException) {
        }
        return false
    }
}
