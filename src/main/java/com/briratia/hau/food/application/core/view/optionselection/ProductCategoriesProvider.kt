/*
 * Lists product categories as picker options and maps a picked position back to a category. Both
 * paths use getCategories. It orders categories by the per-language order saved in the shopping
 * list preferences, or by default order when none is saved. A position therefore matches only when
 * languageCode and excludeMyProducts are the same in both calls.
 */
package com.briratia.hau.food.application.core.view.optionselection

import com.briratia.hau.food.core.extensions.emptyUUID
import com.briratia.hau.food.feature.products.repository.ProductRepository
import com.briratia.hau.food.feature.products.repository.managedproducts.ProductCategory
import com.briratia.hau.food.feature.shoppinglist.repository.preferences.ShoppingListPreferences
import com.briratia.hau.hngry.R
import java.util.UUID

class ProductCategoriesProvider(
    private val productRepository: ProductRepository,
    private val shoppingListPreferences: ShoppingListPreferences
) {
    
    private suspend fun getCategories(languageCode: String, excludeMyProducts: Boolean?): List<ProductCategory> {
        // Only true drops the emptyUUID category; null and false keep it.
        val categories = productRepository.getCategories().filter { excludeMyProducts != true || emptyUUID != it.id }
        val categoryOrderIds = shoppingListPreferences.getCategoryOrderList(languageCode)
        return when (categoryOrderIds.isEmpty()) {
            true -> {
                categories.sortedBy {
                    it.defaultOrder
                }
            }
            false -> {
                // Maps each saved id string to its position, e.g. [b, a] gives b→0 and a→1; a
                // category missing from the list gets a null key, which sortedBy places first.
                val index = categoryOrderIds.withIndex().associate { ( index, uuid ) ->
                    uuid to index
                }

                categories.sortedBy { category ->
                    index[category.id.toString()]
                }
            }
        }
    }

    suspend fun getCategoryByIndex(index: Int, languageCode: String, excludeMyProducts: Boolean?): ProductCategory {
        val categories = getCategories(languageCode, excludeMyProducts)
        // Throws IndexOutOfBoundsException when index is outside the filtered list.
        return categories[index]
    }

    private suspend fun isKnownCategory(uuid: UUID?) : Boolean {
        return when (uuid) {
            null -> true
            else -> {
                val category = productRepository.getCategory(uuid)
                category != null
            }
        }
    }

    suspend fun getSelectionOptions(languageCode: String, preSelectedCategoryID: UUID?, excludeMyProducts: Boolean?): List<SelectionOption> {
        // Unknown categories fall back to the empty UUID
        val categoryLocal = preSelectedCategoryID?.let {
            it.takeIf { uuid ->
                isKnownCategory(uuid)
            }
        } ?: emptyUUID

        return getCategories(languageCode, excludeMyProducts).map { category ->
            SelectionOption.IconAndText(
                category.icon,
                text = {
                    if (category.name.isBlank()) {
                        it.getString(R.string.shopping_list_item_category_my_products)
                    } else {
                        category.name
                    }
                },
                isSelected = category.id == categoryLocal
            )
        }.toList()
    }
}
