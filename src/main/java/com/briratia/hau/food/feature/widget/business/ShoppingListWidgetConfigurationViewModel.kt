/*
 * Drives the widget configuration screen. bindUi stores the widget id and, for a logged-in user,
 * streams simplified shopping lists into viewState and restores that widget's saved selection.
 * selectShoppingList turns a choice into a list id, saves it for the widget, mirrors it into
 * viewState, passes the matching list to the initialization use case and posts the finish event.
 */
package com.briratia.hau.food.feature.widget.business

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briratia.hau.food.core.extensions.emptyUUID
import com.briratia.hau.food.core.livedata.SingleLiveEvent
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.login.repository.LoginRepository
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListRepository
import com.briratia.hau.food.feature.widget.preferences.AppWidgetsPreferences
import com.briratia.hau.food.feature.widget.usecase.InitializeWidgetUseCase
import java.util.UUID
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Responsible for managing the configuration of the shopping list widget
 */
class ShoppingListWidgetConfigurationViewModel(
    private val loginRepository: LoginRepository,
    private val listRepository: ShoppingListRepository,
    private val widgetsPreferences: AppWidgetsPreferences,
    private val initializeWidgetUseCase: InitializeWidgetUseCase
) : ViewModel() {

    /**
     * bindUi exposes this read-only, and every change goes through update, which copies the
     * current state.
     */
    internal val viewState = MutableStateFlow(ShoppingListConfigViewState())

    private val finishWithResultEvent = SingleLiveEvent<Boolean>()
    fun getFinishWithResultEventObservable() = finishWithResultEvent

    /**
     * Only bindUi sets this, and reading it earlier throws IllegalStateException, so
     * selectShoppingList must not run before bindUi.
     */
    private var widgetId : Int by Delegates.notNull()

    private fun initializeWidget(listUuid: UUID) {
        // Matches against the lists loaded so far; an id with no match, such as emptyUUID, passes
        // null to the use case.
        val listSimple = viewState.value.shoppingLists.find { it.id == listUuid }
        initializeWidgetUseCase(widgetId, listSimple)
    }

    // ---- DATA PROCESSING

    fun bindUi(widgetId : Int): StateFlow<ShoppingListConfigViewState> {
        this.widgetId = widgetId
        if (loginRepository.isLoggedIn()) {

            viewModelScope.launch {
                // Loading stays true until the repository's first emission, and each later
                // emission replaces the whole list.
                viewState.update { it.copy(isLoggedIn = true, isLoading = true) }
                listRepository.observeSimplifiedLists().collect { shoppingLists ->
                    viewState.update { it.copy(isLoading = false, shoppingLists = shoppingLists) }
                }
            }

            // Runs right after the collector is launched, so the stored selection may reach
            // viewState before the lists do.
            loadSelectionFromSettings()

        } else {
            viewState.update {
                it.copy(isLoggedIn = false, isLoading = false)
            }
        }

        return viewState.asStateFlow()
    }

    private fun loadSelectionFromSettings() {
        val shoppingListSelection = widgetsPreferences.getShoppingListSelectionForWidgetId(widgetId)
        viewState.update { it.copy(shoppingListSelection = shoppingListSelection) }
    }

    private fun setLastViewedSelected(listUuid: UUID) {
        // The flag is true only on the last-viewed path, and the stored id is whichever list was
        // first at selection time.
        widgetsPreferences.setShoppingListIdForWidget(widgetId, listUuid, true)
        viewState.update { it.copy(shoppingListSelection = ShoppingListSelection.LastViewed) }
    }

    private fun setListSelected(listUuid: UUID) {
        widgetsPreferences.setShoppingListIdForWidget(widgetId, listUuid, false)
        viewState.update { it.copy(shoppingListSelection = ShoppingListSelection.SpecificList(listUuid)) }
    }

    fun selectShoppingList(selection: ShoppingListSelection) {
        Log.d("selectShoppingList($selection)")
        val listUuid = when (selection) {
            is ShoppingListSelection.LastViewed -> {
                // Last viewed resolves to the first loaded list; before the repository emits, or
                // when there are zero lists, emptyUUID is stored instead.
                val listUuid = if (viewState.value.shoppingLists.isNotEmpty()) {
                    viewState.value.shoppingLists[0].id
                } else {
                    emptyUUID
                }
                setLastViewedSelected(listUuid)
                listUuid
            }
            is ShoppingListSelection.SpecificList -> {
                val listUuid = selection.shoppingListId
                setListSelected(listUuid)
                listUuid
            }
        }
        // Both paths reach initialization only after the preference write, and the finish event is
        // then always posted with false.
        initializeWidget(listUuid)
        finishWithResultEvent.value = false
    }

}
