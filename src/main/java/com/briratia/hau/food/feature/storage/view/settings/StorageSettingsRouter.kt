/*
 * Moves the user from the storage settings screen to its related screens by passing NavDirections
 * to the navController inherited from BaseRouter. Most methods first check that the current
 * destination is the storage settings destination, so a call made after navigation has already
 * left that screen does nothing. Camera onboarding and the install welcome screen use global
 * actions instead. The welcome method guards only against reopening itself. Every navController
 * access is null-safe, so without a controller each method is a no-op.
 */
package com.briratia.hau.food.feature.storage.view.settings

import com.briratia.hau.food.application.core.router.BaseRouter
import com.briratia.hau.food.core.extensions.sanitizedToString
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.camera.repository.CameraId
import com.briratia.hau.food.feature.camera.view.details.Mode
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingList
import com.briratia.hau.food.feature.storage.business.StorageProfileQuestion
import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentType
import com.briratia.hau.hngry.AppNavigationDirections
import com.briratia.hau.hngry.R
import java.util.UUID
import com.briratia.hau.food.feature.storage.view.profile.Mode as ProfileMode

/**
 * StorageSettingsRouter for navigation to all options in Storage settings.
 */
class StorageSettingsRouter : BaseRouter() {

  /**
   * Presents Storage Onboarding destination.
   */
  fun presentStorageOnboarding() {
    // If navController is null, the left side evaluates to null and the comparison is false, so no
    // navigation happens.
    val onCurrentDestination = navController?.currentDestination?.id == R.id.storage_settings_destination
    if (onCurrentDestination) {
      navController?.navigate(StorageSettingsFragmentDirections.actionStorageSettingsToStorageOnboarding())
    }
  }

  /**
   * Presents Camera Onboarding destination.
   *
   * @param householdId household id
   */
  fun presentCameraOnboarding(householdId: UUID) {
    // This is a global action and has no current-destination guard, so it navigates from whatever
    // screen is showing.
    navController?.navigate(AppNavigationDirections.actionGlobalCameraOnboardingDestination(householdId.sanitizedToString()))
  }

  /**
   * Presents Camera Details destination.
   *
   * @param id id of the camera
   */
  fun presentCameraDetails(id: CameraId) {
    val onCurrentDestination = navController?.currentDestination?.id == R.id.storage_settings_destination
    if (onCurrentDestination) {
      // Always opens the Details mode, and goToStorageAfterSetup keeps its default of false.
      navController?.navigate(StorageSettingsFragmentDirections.actionStorageSettingsToCameraDetails(id.stringValue, Mode.Details))
    }
  }

  /**
   * Presents Household Settings destination.
   *
   * @param shoppingList shopping list
   */
  fun presentHouseholdSettings(shoppingList: ShoppingList) {
    val onCurrentDestination = navController?.currentDestination?.id == R.id.storage_settings_destination
    if (onCurrentDestination) {
      // firstList is always false when this route is taken.
      navController?.navigate(
        StorageSettingsFragmentDirections.actionStorageSettingsToHouseholdSettings(shoppingList, false)
      )
    }
  }

  /**
   * Presents Option Selection destination.
   */
  fun presentOptionSelection() {
    val onCurrentDestination = navController?.currentDestination?.id == R.id.storage_settings_destination
    if (onCurrentDestination) {
      navController?.navigate(StorageSettingsFragmentDirections.actionStorageSettingsToStorageSettingsOption())
    }
  }

  /**
   * Presents Profile Question destination.
   *
   * @param compartmentType represents the profiled compartment type
   * @param isCompartmentActive true if the profiled compartment is currently active, otherwise false
   */
  fun presentProfileQuestion(compartmentType: StorageCompartmentType, isCompartmentActive: Boolean) {
    val onCurrentDestination = navController?.currentDestination?.id == R.id.storage_settings_destination
    if (onCurrentDestination) {
      // Default and SupplyCloset map to null, so for those compartments this method does nothing.
      // For example, Pantry becomes DRY_STOCK and opens the question screen, while SupplyCloset is
      // skipped.
      compartmentType.toQuestionType()?.let { questionType ->
        navController?.navigate(
          StorageSettingsFragmentDirections.actionStorageSettingsToStorageProfileQuestion(
            mode = ProfileMode.Standalone,
            questionType = questionType,
            isCompartmentActive = isCompartmentActive
          )
        )
      }
    }
  }

  /**
   * Presents the welcome destination to start installing a camera.
   */
  fun presentStartInstallCamera() {
    Log.i("StorageSettingRouter.presentStartInstallCamera")
    val navigationDirections = AppNavigationDirections.actionGlobalHngrynsiteWelcome(false, true)
    // Unlike the other methods, this one navigates from any destination except the welcome
    // destination itself, so repeated calls do not push duplicate welcome screens.
    val isAlreadyOnWelcome = navController?.currentDestination?.id == R.id.hngrynsite_welcome_destination
    if (isAlreadyOnWelcome.not()) {
      navController?.navigate(navigationDirections)
    }
  }

  /**
   * The when is an expression body over every StorageCompartmentType case, so its inferred return
   * type is a nullable StorageProfileQuestion.
   */
  private fun StorageCompartmentType.toQuestionType() = when (this) {
    StorageCompartmentType.Fridge -> StorageProfileQuestion.FRIDGE
    StorageCompartmentType.Freezer -> StorageProfileQuestion.FREEZER
    StorageCompartmentType.ZeroDegree -> StorageProfileQuestion.ZERO_DEGREE
    StorageCompartmentType.Pantry -> StorageProfileQuestion.DRY_STOCK
    StorageCompartmentType.Default, StorageCompartmentType.SupplyCloset -> null
  }

}
