/*
 * Reducer that puts both lists of a tag pair into a copied view state in a single step.
 */
package com.briratia.hau.food.feature.shoppinglistitemdetail.business

import com.briratia.hau.food.feature.shoppinglistitemdetail.view.ShoppingListItemViewState
import com.briratia.hau.food.feature.tags.model.StoreTagDetails

internal class ShoppingListItemDetailViewModelObserveStoreTags11(
    private val tags: Pair<List<StoreTagDetails>, List<StoreTagDetails>>,
) : Function1<ShoppingListItemViewState, ShoppingListItemViewState> {
    /**
     * The first list becomes storeTags and the second becomes storeTagQuickAssign, so callers must
     * build the pair in that order.
     */
    override fun invoke(viewState: ShoppingListItemViewState): ShoppingListItemViewState = viewState.copy(
        storeTags = tags.first,
        storeTagQuickAssign = tags.second,
    )
}
