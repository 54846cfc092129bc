/*
 * Copies each emitted product category list into the shared view state and republishes the state
 * through the view model's LiveData.
 */
package com.briratia.hau.food.feature.shoppinglist.business

import com.briratia.hau.food.feature.products.repository.managedproducts.ProductCategory
import kotlinx.coroutines.flow.FlowCollector

internal class SetupProductCategoriesCollector(private val viewModel: ShoppingListViewModel) : FlowCollector<List<ProductCategory>> {
    override suspend fun emit(value: List<ProductCategory>) {
        viewModel.viewState.productCategories = value
        viewModel.viewStateLiveData.value = viewModel.viewState
    }
}
