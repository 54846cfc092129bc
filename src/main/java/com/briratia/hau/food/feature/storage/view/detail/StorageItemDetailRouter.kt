/*
 * Turns detail screen requests into navigation calls. Each call is guarded by a check that the
 * controller's current destination is still the storage item detail screen. Because of that guard,
 * a repeated tap or a call made after leaving the screen does nothing, rather than navigating with
 * an action id the current destination does not define. If BaseRouter's navController is null, the
 * safe calls make every method a no-op.
 */
package com.briratia.hau.food.feature.storage.view.detail

import com.briratia.hau.food.application.core.router.BaseRouter
import com.briratia.hau.food.application.core.view.optionselection.OptionSelectionType
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.payment.view.PaymentAdType
import com.briratia.hau.food.feature.products.QuantityUnit
import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentType
import com.briratia.hau.food.feature.storage.view.settings.StorageSettingsDestination
import com.briratia.hau.hngry.R

import java.util.UUID

class StorageItemDetailRouter : BaseRouter() {

	fun presentStoreTagSelection(
			shoppingListId: UUID,
			productId: UUID,
			productName: String,
			noteId: String
	) {
		if (navController?.currentDestination?.id == R.id.storage_item_detail_destination) {
			Log.i("presentStoreTagSelection")

			// The UUIDs are turned into their canonical 36-character hyphenated text, because the
			// direction carries Strings.
			val shoppingListIdString = shoppingListId.toString()
			val productIdString = productId.toString()

			val action = StorageItemDetailFragmentDirections.actionItemDetailDestinationToStoreTagSelection(
					shoppingListId = shoppingListIdString,
					productIds = productIdString,
					productNames = productName,
					noteIds = noteId
			)

			navController?.navigate(action)
		}
	}

	fun presentUnitSelection(shoppingListId: String, selectedUnit: QuantityUnit) {
		if (navController?.currentDestination?.id == R.id.storage_item_detail_destination) {
			// Unit selection reuses the generic option picker by setting the type to
			// QuantityUnits. Category, language and the managed flag stay at their defaults.
			val directions =
					StorageItemDetailFragmentDirections.actionItemDetailDestinationToOptionSelection(
							optionSelectionType = OptionSelectionType.QuantityUnits,
							shoppinglistId = shoppingListId,
							selectedUnit = selectedUnit
					)

			navController?.navigate(directions)
		}
	}

	fun presentPayment(adType: PaymentAdType) {
		if (navController?.currentDestination?.id == R.id.storage_item_detail_destination) {
			// subscriptionType is left at its null default.
			val action = StorageItemDetailFragmentDirections.actionStorageItemDetailsToPayment(
			    adType = adType
						)

			navController?.navigate(action)
		}
	}

	fun presentAutoRemovalSettings(compartment: StorageCompartmentType) {
		if (navController?.currentDestination?.id == R.id.storage_item_detail_destination) {
			// The compartment is wrapped in StorageSettingsDestination.AutoRemoval, the only
			// destination variant this router sends.
			val action = StorageItemDetailFragmentDirections.actionStorageItemDetailsToStorageSettings(
					destination = StorageSettingsDestination.AutoRemoval(compartment)
					)

			navController?.navigate(action)
		}
	}
}
