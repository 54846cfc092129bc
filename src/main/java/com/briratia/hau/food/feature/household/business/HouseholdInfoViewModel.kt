/*
 * Backs a household info screen: bindUI records whether the screen follows creating or joining a
 * household, then loads the current shopping list in a coroutine and publishes its name through
 * the returned LiveData. The two navigation handlers first log an analytics event picked by that
 * recorded type, then ask the router to open the chosen screen. bindUI must run before either
 * handler, because they read the lateinit type.
 */
package com.briratia.hau.food.feature.household.business

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briratia.hau.food.application.core.extensions.update
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.feature.household.view.HouseholdInfoRouter
import com.briratia.hau.food.feature.household.view.HouseholdInfoType
import com.briratia.hau.food.feature.shoppinglist.business.analytics.ShoppingListAnalytics
import com.briratia.hau.food.feature.storage.usecase.GetCurrentShoppingListUseCase
import kotlinx.coroutines.launch

class HouseholdInfoViewModel(
    private val getCurrentShoppingListUseCase: GetCurrentShoppingListUseCase,
    private val router: HouseholdInfoRouter,
    private val analytics: Analytics
) : ViewModel() {

    data class HouseholdInfoViewState(val householdName: String)

    /**
     * Assigned only in bindUI; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var householdInfoType: HouseholdInfoType
    /**
     * Starts with an empty name so observers receive a value before the shopping list has loaded.
     */
    private val viewState = MutableLiveData(HouseholdInfoViewState(""))

    private fun logToAnalytics(shoppingListId: Long) {
        // Any HouseholdInfoType other than these two matches no branch, so nothing is logged.
        when {
            householdInfoType == HouseholdInfoType.CreateHousehold ->
                analytics.logEvent(ShoppingListAnalytics.ShowHouseholdCreatedInfo(shoppingListId))

            householdInfoType == HouseholdInfoType.JoinHousehold ->
                analytics.logEvent(ShoppingListAnalytics.ShowHouseholdJoinedInfo(shoppingListId))
        }
    }

    fun bindUI(householdInfoType: HouseholdInfoType): LiveData<HouseholdInfoViewState> {
        this.householdInfoType = householdInfoType
        viewModelScope.launch {
            val shoppingList = getCurrentShoppingListUseCase.execute()
            // If the use case returns null or the list has no name, no update is made.
            shoppingList?.name?.let { name ->
                viewState.update { it.copy(householdName = name) }
            }
        }
        // Returned at once, before the launched load completes, so the name arrives as a later
        // emission.
        return viewState
    }

    fun onGoToShoppingList(shoppingListId: Long) {
        // The event is logged before navigating, with the id passed in by the caller.
        logToAnalytics(shoppingListId)
        router.presentShoppingListScreen()
    }

    fun onGoToStorage(shoppingListId: Long) {
        logToAnalytics(shoppingListId)
        router.presentStorageScreen()
    }
}
