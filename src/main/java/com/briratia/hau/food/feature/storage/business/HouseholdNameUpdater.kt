/*
 * Copies the shopping list's name into the view state as the household name and decides whether
 * the cameras header should animate. That decision reads the view model's current state, not the
 * incoming data.
 */
package com.briratia.hau.food.feature.storage.business

import com.briratia.hau.food.feature.household.model.HouseholdName
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingList
import com.briratia.hau.food.feature.storage.view.storage.StorageViewData

internal class HouseholdNameUpdater(
    private val shoppingList: ShoppingList,
    private val viewModel: StorageViewModel
) : (StorageViewData) -> StorageViewData {

    override fun invoke(data: StorageViewData): StorageViewData {
        val newName = HouseholdName(shoppingList.name)
        // Animate when the name changed, or keep a pending animation for an unchanged name
        val shouldAnimateCamerasBanner =
            shoppingList.name != viewModel.viewData.value?.householdName?.stringValue ||
                (viewModel.viewData.value?.shouldAnimateCamerasHeader ?: false)
        // If the view model has no state yet, the name is compared against null, which is always
        // true, so the header animates. An unchanged name with shouldAnimateCamerasHeader already
        // false yields false.
        return data.copy(
            householdName = newName, shouldAnimateCamerasHeader = shouldAnimateCamerasBanner
        )
    }
}
