/*
 * Maps each storage-screen user intent to a Navigation component action on the navController from
 * BaseRouter, which may be null, in which case every navigate call is skipped. Most methods first
 * check that the current destination is the storage destination, so a second call after the screen
 * has already moved on does nothing. Without that check, navigating with a fragment action not
 * defined on the current destination would throw. The two onboarding methods use global actions
 * and navigate without that check. The camera install method checks instead that the welcome
 * destination is not already showing.
 */
package com.briratia.hau.food.feature.storage.view.storage

import com.briratia.hau.food.application.core.router.BaseRouter
import com.briratia.hau.food.core.extensions.sanitizedToString
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.camera.repository.CameraId
import com.briratia.hau.food.feature.camera.view.details.Mode
import com.briratia.hau.food.feature.payment.view.PaymentAdType
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingList
import com.briratia.hau.food.feature.storage.view.notification.StorageDestinationReason
import com.briratia.hau.hngry.AppNavigationDirections
import com.briratia.hau.hngry.R
import java.util.UUID

class StorageRouter : BaseRouter() {

	fun presentStorageSettingsScreen() {
		// A repeated tap can arrive after the first navigation has left the storage destination,
		// and an action from StorageFragmentDirections is only valid from that destination.
		if (navController?.currentDestination?.id == R.id.storage_destination) {
			val directions = StorageFragmentDirections.actionStorageToStorageSettings()
			navController?.navigate(directions)
		}
	}

	fun presentStorageProfileCreationScreen(reason: StorageDestinationReason) {
		if (navController?.currentDestination?.id == R.id.storage_destination) {
			val directions = StorageFragmentDirections.actionStorageToStorageProfileCreation(reason)
			navController?.navigate(directions)
		}
	}

	/**
	 * Uses a global action, so it is allowed from any destination and has no current-destination
	 * check. The id is passed as a string from sanitizedToString.
	 */
	fun presentCameraOnboarding(householdId: UUID) {
		val directions = AppNavigationDirections.actionGlobalCameraOnboardingDestination(householdId.sanitizedToString())
		navController?.navigate(directions)
	}

	fun presentCameraDetails(id: CameraId, mode: Mode) {
		if (navController?.currentDestination?.id == R.id.storage_destination) {
			val directions = StorageFragmentDirections.actionStorageToCameraDetails(id.stringValue, mode)
			navController?.navigate(directions)
		}
	}

	fun presentStorageItemDetailScreen(storageItemId: String) {
		if (navController?.currentDestination?.id == R.id.storage_destination) {
			val directions = StorageFragmentDirections.actionStorageToStorageItemDetail(storageItemId)
			navController?.navigate(directions)
		}
	}

	/**
	 * This global action is reached through StorageFragmentDirections and likewise runs with no
	 * current-destination check.
	 */
	fun presentStorageOnboarding() {
		val directions = StorageFragmentDirections.actionGlobalStorageOnboardingDestination()
		navController?.navigate(directions)
	}

	fun presentHouseholdSettings(shoppingList: ShoppingList) {
		if (navController?.currentDestination?.id == R.id.storage_destination) {
			val directions = StorageFragmentDirections.actionStorageToHouseholdSettings(shoppingList, false)
			navController?.navigate(directions)
		}
	}

	fun presentPayment(adType: PaymentAdType) {
		if (navController?.currentDestination?.id == R.id.storage_destination) {
			val directions = StorageFragmentDirections.actionStorageToPayment(adType)
			navController?.navigate(directions)
		}
	}

	fun presentSortOptions() {
		if (navController?.currentDestination?.id == R.id.storage_destination) {
			val directions = StorageFragmentDirections.actionStorageToSortStorage()
			navController?.navigate(directions)
		}
	}

	/**
	 * The check is inverted here, so it only prevents pushing a second welcome screen on top of
	 * the first.
	 */
	fun presentStartInstallCamera() {
		Log.i("StorageRouter.presentStartInstallCamera")
		val directions = AppNavigationDirections.actionGlobalHngrynsiteWelcome(false, true)
		// only navigate when not already on the installation welcome destination
		if (navController?.currentDestination?.id != R.id.hngrynsite_welcome_destination) {
			navController?.navigate(directions)
		}
	}
}
