/*
 * Keeps a per-shopping-list order of product categories, stored in preferences as a list of
 * category id strings, and serves it to a reorder screen. The observable joins that stored order
 * with the repository's categories, while reorder and resetOrder rewrite the stored list. A user
 * reset raises a flag that rides along once with the next emission. saveChanges runs the profile
 * store use case separately.
 */
package com.briratia.hau.food.feature.category.business

import androidx.lifecycle.LiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.core.extensions.toUUID
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.gettoknow.usecase.StoreUserProfileUseCase
import com.briratia.hau.food.feature.products.repository.ProductRepository
import com.briratia.hau.food.feature.products.repository.managedproducts.ProductCategory
import com.briratia.hau.food.feature.shoppinglist.business.analytics.ShoppingListAnalytics
import com.briratia.hau.food.feature.shoppinglist.repository.preferences.ShoppingListPreferences

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CategoryReorderViewModel(
    private val productRepository: ProductRepository,
    private val shoppingListPreferences: ShoppingListPreferences,
    private val analytics: Analytics,
    private val storeUserProfileUseCase: StoreUserProfileUseCase,
    private val scope: CoroutineScope
) : ViewModel() {

    /**
     * Set only by the user-triggered reset and cleared by the next emission, so true reaches
     * observers at most once per reset.
     */
    private var resetByUser = false

    fun getCategoriesObservable(shoppingListId: String): LiveData<Pair<List<ProductCategory>, Boolean>> =
        shoppingListPreferences.getCategoriesOrderObservable(shoppingListId).switchMap { categoryOrderList ->
                liveData {
                    // Each repository emission re-reads the stored order instead of using
                    // categoryOrderList, so an order just written by resetOrder is the one
                    // emitted. Stored ids with no matching category are dropped by mapNotNull.
                    productRepository.getCategoriesObservable().collect { categories ->
                        val categoryMap = categories.sortedBy { it.defaultOrder }.associateBy { it.id }
                        // initialize order if not set
                        if (categoryOrderList.isEmpty()) resetOrder(shoppingListId, categories)
                        // Read and cleared together, so later emissions carry false.
                        val reset = resetByUser
                        resetByUser = false
                        emit(
                            shoppingListPreferences.getCategoryOrderList(shoppingListId)
                                .mapNotNull { categoryMap[it.toUUID()] } to reset
                        )
                    }
                }
            }

    /**
     * Removing first shifts later ids down, so newIndex is the final position. For example, moving
     * A in [A,B,C] to 2 gives [B,C,A].
     */
    fun reorder(shoppingListId: String, category: ProductCategory, newIndex: Int) {
        Log.i("Reorder ${category.name} to $newIndex")
        val categoryOrderList = shoppingListPreferences.getCategoryOrderList(shoppingListId)
        categoryOrderList.remove(category.id.toString())
        categoryOrderList.add(newIndex, category.id.toString())
        shoppingListPreferences.storeCategoryOrderList(shoppingListId, categoryOrderList)
        analytics.logEvent(ShoppingListAnalytics.ChangeCategoryOrder)
    }

    fun resetOrder(shoppingListId: String) {
        // The analytics event below is logged without waiting for this coroutine.
        viewModelScope.launch {
            resetByUser = true
            resetOrder(shoppingListId, productRepository.getCategories().orEmpty())
        }
        analytics.logEvent(ShoppingListAnalytics.ResetCategoryOrder)
    }

    /**
     * Stores every given id sorted by defaultOrder. An empty list stores an empty order.
     */
    internal fun resetOrder(shoppingListId: String, categories: List<ProductCategory>) {
        Log.i("Reset the order of the categories")
        shoppingListPreferences.storeCategoryOrderList(
            shoppingListId, categories.sortedBy { it.defaultOrder }.map { it.id.toString() }
        )
    }

    /**
     * Runs on the injected scope rather than viewModelScope. The returned Job lets the caller wait
     * for it or cancel it.
     */
    fun saveChanges(): Job = scope.launch {
        storeUserProfileUseCase()
    }

    companion object
}
