/*
 * Holds the statistics screen state by collecting two repository flows in viewModelScope from init
 * until the ViewModel is cleared. Category usage becomes a new view state on each emission, and
 * the selected shopping list is cached in a field.
 */
package com.briratia.hau.food.feature.inventory.business

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briratia.hau.food.feature.products.repository.ProductRepository
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingList
import com.briratia.hau.food.feature.shoppinglist.repository.local.ShoppingListRepositoryInterface
import kotlinx.coroutines.launch

class StatisticsViewModel(
    private val shoppingListRepository: ShoppingListRepositoryInterface,
    private val productRepository: ProductRepository) : ViewModel() {

    private val viewStateLiveData = MutableLiveData<StatisticsViewState>()
    internal val viewStateObservable = viewStateLiveData as LiveData<StatisticsViewState>

    /**
     * Stays null until the selected-list flow first emits, and is then replaced on every emission.
     */
    internal var selectedShoppingList: ShoppingList? = null

    init {
        observeViewState()
    }

    /**
     * Two separate launches are needed because collect suspends for as long as its flow runs, so
     * the second collector would never start if it shared a coroutine with the first. Each extra
     * call adds another pair of collectors.
     */
    internal fun observeViewState() {
        viewModelScope.launch {
            productRepository.getCategoryUsageObservable().collect { categories ->
                viewStateLiveData.value = StatisticsViewState(categories)
            }
        }

        viewModelScope.launch {
            shoppingListRepository.observeSelectedShoppingList().collect { list ->
                selectedShoppingList = list
            }
        }
    }

    companion object
}
