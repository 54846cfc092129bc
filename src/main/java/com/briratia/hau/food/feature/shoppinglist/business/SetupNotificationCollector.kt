/*
 * Stores each emitted local notification, or null, in the shared view state and republishes that
 * state by setting the LiveData value directly.
 */
package com.briratia.hau.food.feature.shoppinglist.business

import com.briratia.hau.food.application.core.localnotification.LocalNotification
import kotlinx.coroutines.flow.FlowCollector

internal class SetupNotificationCollector(
    private val viewModel: ShoppingListViewModel,
) : FlowCollector<LocalNotification?> {
    override suspend fun emit(value: LocalNotification?) {
        viewModel.viewState.notification = value
        viewModel.viewStateLiveData.value = viewModel.viewState
    }
}
