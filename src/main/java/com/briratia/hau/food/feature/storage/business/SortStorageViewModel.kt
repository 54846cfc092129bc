/*
 * Backs the storage sort-order screen. bindUI emits a view state with the saved sort order (or the
 * default when none is saved) and the currently locked orders. It then re-emits the state with
 * recomputed locks each time the XtraHngry entitlement observation emits. Both bindUI and
 * onSortOrderSelected derive locks through getLockedOptions, which asks runtimeBehavior using the
 * entitlement flag. A locked choice opens the payment screen; any other choice is saved, then the
 * screen closes.
 */
package com.briratia.hau.food.feature.storage.business

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.briratia.hau.food.application.featureflag.RuntimeBehavior
import com.briratia.hau.food.application.featureflag.xtraHngryUnlocked
import com.briratia.hau.food.core.analytics.Analytics
import com.briratia.hau.food.feature.payment.business.entitlement.EntitlementType
import com.briratia.hau.food.feature.payment.business.entitlement.EntitlementsProvider
import com.briratia.hau.food.feature.payment.business.entitlement.isGranted
import com.briratia.hau.food.feature.payment.business.entitlement.observeIfGranted
import com.briratia.hau.food.feature.payment.view.PaymentAdType
import com.briratia.hau.food.feature.storage.business.analytics.StorageAnalyticsEvent
import com.briratia.hau.food.feature.storage.business.model.StorageSortOrder
import com.briratia.hau.food.feature.storage.usecase.GetStorageSortOrderUseCase
import com.briratia.hau.food.feature.storage.usecase.SetStorageSortOrderUseCase
import com.briratia.hau.food.feature.storage.view.storage.SortStorageRouter

import kotlinx.coroutines.launch

class SortStorageViewModel(
    private val getStorageSortOrderUseCase: GetStorageSortOrderUseCase,
    private val setStorageSortOrderUseCase: SetStorageSortOrderUseCase,
    private val entitlementsProvider: EntitlementsProvider,
    private val runtimeBehavior: RuntimeBehavior,
    private val router: SortStorageRouter,
    private val analytics: Analytics
) : ViewModel() {

    /**
     * A getter rather than a stored value, so each read checks the entitlement at that moment and
     * never reuses an earlier result.
     */
    private val lockedOptions
        get() = getLockedOptions(entitlementsProvider.isGranted(EntitlementType.XtraHngry))

    fun bindUI() = liveData<SortStorageViewState> {
        val selectedSortOrder = getStorageSortOrderUseCase() ?: StorageSortOrder.default

        val lockedOptions = lockedOptions
        emit(SortStorageViewState(selectedSortOrder, lockedOptions))

        // Re-emit the current state whenever the entitlement changes
        entitlementsProvider.observeIfGranted(EntitlementType.XtraHngry)
            .collect { xtraHngry ->
                getLockedOptions(xtraHngry).run {
                    // copy keeps the selected order and swaps only the locks; if no state has been
                    // emitted yet, this update is dropped.
                    emit(latestValue?.copy(lockedOptions = this) ?: return@collect)
                }
            }
    }

    fun onSortOrderSelected(newSortOrder: StorageSortOrder) {
        if (lockedOptions.contains(newSortOrder)) {
            router.presentPayment(PaymentAdType.FilterNotInStock)
        } else {
            // goBack waits until the save finishes, so the screen returned to can read the new
            // order.
            viewModelScope.launch {
                setStorageSortOrderUseCase(newSortOrder)
                router.goBack()
            }
            // Logged immediately, without waiting for the launched save to complete.
            analytics.logEvent(StorageAnalyticsEvent.ChangeStorageSorting(newSortOrder))
        }
    }

    /**
     * Example: when unlocked, the list is empty and every order is selectable; otherwise
     * NotInStock and ExpiringSoonest are locked.
     */
    private fun getLockedOptions(xtraHngry: Boolean): List<StorageSortOrder> =
        if (runtimeBehavior.xtraHngryUnlocked(xtraHngry))
            emptyList()
        else
            listOf(
                StorageSortOrder.NotInStock,
                StorageSortOrder.ExpiringSoonest
            )

    data class SortStorageViewState(
        val selectedSortOrder: StorageSortOrder,
        val lockedOptions: List<StorageSortOrder>
    )
}
