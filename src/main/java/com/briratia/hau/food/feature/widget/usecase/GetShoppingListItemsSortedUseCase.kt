/*
 * Produces the item order a widget shows for one shopping list: it loads the list with its items,
 * keeps the items that pass the selected store tag filter, and sorts their view models by the
 * list's sort order, the stored category order and the known categories. Grouped results are
 * flattened into one sequence. Tags come from the first emission of the store tag flow, and
 * preferences are read on every call, so each invocation reflects the current settings.
 */
package com.briratia.hau.food.feature.widget.usecase

import com.briratia.hau.food.feature.products.repository.ProductRepository
import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListSortResult
import com.briratia.hau.food.feature.shoppinglist.business.ShoppingListSorter
import com.briratia.hau.food.feature.shoppinglist.model.ShoppingListViewItem
import com.briratia.hau.food.feature.shoppinglist.model.toView
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListItem
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListRepository
import com.briratia.hau.food.feature.shoppinglist.repository.preferences.ShoppingListPreferences
import com.briratia.hau.food.feature.tags.usecase.ObserveStoreTagsForCurrentShoppingListUseCase
import com.briratia.hau.food.feature.widget.extension.filterForActiveAndSelected
import com.briratia.hau.food.feature.widget.extension.filterForSelected

import java.util.UUID

import kotlinx.coroutines.flow.first

class GetShoppingListItemsSortedUseCase(
    private val shoppingListRepository: ShoppingListRepository,
    private val shoppingListSorter: ShoppingListSorter,
    private val shoppingListPreferences: ShoppingListPreferences,
    private val productRepository: ProductRepository,
    private val observeStoreTagsForCurrentShoppingListUseCase: ObserveStoreTagsForCurrentShoppingListUseCase
) {
    /**
     * Filter the items by the selected tags which had been set in the shoppingListPreferences
     */
    private suspend fun filter(
        items: List<ShoppingListItem>,
        shoppingListId: UUID
    ): List<ShoppingListItem> =
        observeStoreTagsForCurrentShoppingListUseCase().first().let { tags ->
            items.filterForActiveAndSelected(
                tags.filterForSelected(
                    shoppingListPreferences.getSelectedTags(shoppingListId)
                ).keys
            )
        }

    /**
     * Returns an empty list when the list is missing or has no items; otherwise the sorter's
     * output is mapped back to views of the loaded items.
     */
    suspend operator fun invoke(shoppingListId: UUID): List<ShoppingListViewItem> {
        val list = shoppingListRepository.getListWithItems(shoppingListId)
        // This null-or-empty check also establishes that list is non-null for its uses below.
        if (list?.items.isNullOrEmpty()) {
            return emptyList()
        }
        // Grouped results are flattened in the order the category map iterates. Each sorted entry
        // is then replaced by the first equal view built from the loaded items, and entries with
        // no equal view are dropped, so the result never holds more entries than the sorter
        // returned.
        return shoppingListSorter.sort(
            list.sortOrder,
            filter(list.items, shoppingListId).map { it.toView() },
            shoppingListPreferences.getCategoryOrderList(shoppingListId.toString()),
            productRepository.getCategories().orEmpty()
        ).let { result ->
            when (result) {
                is ShoppingListSortResult.GroupedByCategory -> result.itemsByCategory.values.flatten()
                is ShoppingListSortResult.Plain -> result.sortedItems
            }
        }.mapNotNull { listSortedContaining ->
            list.items.map { it.toView() }.firstOrNull { it == listSortedContaining }
        }
    }
}
