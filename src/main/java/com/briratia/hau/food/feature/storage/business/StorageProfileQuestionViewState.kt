/*
 * Holds the storage question screen's state; the validation result and invalid-setup flag are
 * optional and default to null.
 */
package com.briratia.hau.food.feature.storage.business

import com.briratia.hau.food.feature.household.model.HouseholdName

data class StorageProfileQuestionViewState(
    val isProgressIndicatorShown: Boolean,
    val isErrorShown: Boolean,
    val householdName: HouseholdName,
    val selectionValidationResult: ValidationSelectionResult? = null,
    val showInvalidSetup: Boolean? = null,
)
