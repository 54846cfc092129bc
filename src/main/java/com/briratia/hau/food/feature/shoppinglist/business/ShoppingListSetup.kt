/*
 * Wipes local shopping data and rebuilds it from repositories and use cases, returning the
 * shopping lists or the first failure. `setup` clears the users, lists, consumption data and
 * inventory first. It then updates the users and the shopping lists, fetches the user profile and
 * updates the consumption times. Each step runs only if the steps before it succeeded.
 */
package com.briratia.hau.food.feature.shoppinglist.business

import com.briratia.hau.food.core.endpoint.Result
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.gettoknow.usecase.FetchUserProfileUseCase
import com.briratia.hau.food.feature.inventory.repository.InventoryRepository
import com.briratia.hau.food.feature.login.repository.LoginRepository
import com.briratia.hau.food.feature.products.repository.ProductRepository
import com.briratia.hau.food.feature.shoppinglist.repository.ConsumptionDataRepository
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingList
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListRepository
import com.briratia.hau.food.feature.shoppinglist.repository.UpdateHouseholdsManager
import com.briratia.hau.food.feature.shoppinglist.usecases.SetUpShoppingListUseCase
import com.briratia.hau.food.feature.shoppinglist.usecases.UpdateShoppingListItemsStatisticsUseCase
import com.briratia.hau.food.feature.users.repository.UserRepository

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Clears and sets up the users, shopping lists and consumption data.
 *
 */
class ShoppingListSetup(
    private val listRepository: ShoppingListRepository,
    private val userRepository: UserRepository,
    private val consumptionDataRepository: com.briratia.hau.food.feature.shoppinglist.repository.ConsumptionDataRepository,
    private val productRepository: ProductRepository,
    private val inventoryRepository: InventoryRepository,
    private val setUpShoppingListUseCase: SetUpShoppingListUseCase,
    private val updateHouseholdsManager: UpdateHouseholdsManager,
    private val updateShoppingListItemsStatisticsUseCase: UpdateShoppingListItemsStatisticsUseCase,
    private val loginRepository: LoginRepository,
    private val fetchUserProfileUseCase: FetchUserProfileUseCase
) {

    /**
     * `coroutineScope` returns only after the `async` block finishes, so the returned `Deferred`
     * is already complete and callers wait for the profile fetch.
     */
    private suspend fun fetchUserProfile(): Deferred<Unit> = coroutineScope {
        async {
            fetchUserProfileUseCase()
        }
    }

    /**
     * If `updateHouseholds` fails, its non-success result is returned unchanged and no list is set
     * up.
     */
    private suspend fun updateShoppingLists(): Result<List<ShoppingList>> {
        val result = updateHouseholdsManager.updateHouseholds()
        if (result is Result.Success) {
            result.data.forEach { list ->
                Log.d("Setup list ${list.id}")
                // The first list whose setup returns anything other than `NONE` aborts the loop.
                // The remaining lists, the statistics update and the restores are then skipped.
                when (setUpShoppingListUseCase(list.id, true)) {
                    ListDownloadError.NONE -> Log.d("Setup complete for list ${list.id}")
                    else -> return Result.Error(Exception("Failed to update list"))
                }
            }
            // Statistics are updated only for non-anonymous users who have at least one list.
            if (!loginRepository.isAnonymousUser() && result.data.isNotEmpty()) {
                updateShoppingListItemsStatisticsUseCase()
            }
            // Sorting and default units are restored only after every list was set up
            // successfully.
            listRepository.restoreShoppingListsSorting()
            productRepository.restoreDefaultUnits()
        }
        return result
    }

    /**
     * Any non-`Success` result becomes `false`, so the error detail is dropped here.
     */
    private suspend fun updateUsers(): Boolean =
        userRepository.updateUsers() is Result.Success

    suspend fun backupShoppingListSorting() {
        Log.d("backupShoppingListSorting")
        listRepository.backupShoppingListsSorting()
    }

    /**
     * Clears the list, user, consumption and inventory repositories.
     */
    suspend fun clear() {
        Log.d("clear")
        listRepository.clear()
        userRepository.clear()
        consumptionDataRepository.clear()
        inventoryRepository.clear()
    }

    suspend fun setup(): Result<List<ShoppingList>> {
        Log.d("setup")
        clear()
        // Users are updated before lists, and a failure stops setup with a generic error after the
        // data was already cleared.
        if (!updateUsers()) return Result.Error(Exception("Failed to update users"))
        Log.i("Users setup completed")
        val result = updateShoppingLists()
        if (result !is Result.Success) return result
        Log.i("Update shopping lists completed")
        // The `Deferred` is ignored, but the fetch has already completed by this point.
        fetchUserProfile()
        // A consumption-time failure discards the successfully loaded lists and returns an error
        // instead.
        if (!consumptionDataRepository.updateConsumptionTimes()) {
            return Result.Error(Exception("Failed to update consumption times"))
        }
        Log.i("Consumption times setup completed")
        return result
    }
}
