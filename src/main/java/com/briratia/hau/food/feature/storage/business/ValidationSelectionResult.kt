/*
 * Two-state outcome of checking a selection, Valid or Invalid, carrying no further data.
 */
package com.briratia.hau.food.feature.storage.business

sealed class ValidationSelectionResult {

    object Valid : ValidationSelectionResult()

    object Invalid : ValidationSelectionResult()

}
