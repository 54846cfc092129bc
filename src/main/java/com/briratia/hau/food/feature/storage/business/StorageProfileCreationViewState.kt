/*
 * Holds what the storage profile creation screen shows: progress, error and household name.
 */
package com.briratia.hau.food.feature.storage.business

import com.briratia.hau.food.feature.household.model.HouseholdName

data class StorageProfileCreationViewState(
    val isProgressIndicatorShown: Boolean,
    val isErrorShown: Boolean,
    val householdName: HouseholdName,
)
