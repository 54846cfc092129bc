/*
 * Turns storage sync work into Executable units that yield a SyncServiceResult.
 * createApplyDeltaCommands maps each StorageDelta to a local write through StorageDao,
 * StorageRepository or ShoppingListRepository. createExecutable maps each SyncServiceCommand to an
 * upload, a download, an apply, or a chain of two of these. The apply paths hand this factory to
 * ApplyStorageDeltasCommand, so applying deltas calls back into createApplyDeltaCommands for each
 * delta. Every command object is built inside its Executable lambda, so none exists until that
 * lambda runs.
 */
package com.briratia.hau.food.feature.storage.business.sync

import com.briratia.hau.food.core.sync.Executable
import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListRepository
import com.briratia.hau.food.feature.storage.business.StoragePreferences
import com.briratia.hau.food.feature.storage.business.api.StorageWebService
import com.briratia.hau.food.feature.storage.business.database.StorageDao
import com.briratia.hau.food.feature.storage.business.model.StorageDelta
import com.briratia.hau.food.feature.storage.business.sync.model.ApplyResult
import com.briratia.hau.food.feature.storage.business.sync.model.SyncServiceCommand
import com.briratia.hau.food.feature.storage.business.sync.model.SyncServiceResult
import com.briratia.hau.food.feature.storage.repository.StorageRepository

/**
 * Holds the shared dependencies for the factory's lifetime and builds a new command instance every
 * time an Executable runs. It implements ApplyStorageDeltaCommandFactory, which is the type that
 * ApplyStorageDeltasCommand receives as its commandFactory.
 */
class StorageCommandFactory(
	private val webService: StorageWebService,
	private val storageDao: StorageDao,
	private val storageRepository: StorageRepository,
	private val storagePreferences: StoragePreferences,
	private val shoppingListRepository: ShoppingListRepository
) : ApplyStorageDeltaCommandFactory {
	/**
	 * The when has no else branch, so a new StorageDelta subtype will not compile until it gets a
	 * branch here. Every delta maps to exactly one Executable, wrapped into a single-element list
	 * by listOf.
	 */
	override fun createApplyDeltaCommands(delta: StorageDelta): List<Executable<SyncServiceResult>> =
		listOf(when (delta) {
			is StorageDelta.Clean -> Executable { CleanStorageCommand(storageDao).invoke(delta.shoppingListId) }
			is StorageDelta.AddCompartment -> Executable {
				// Adding a compartment and deleting one share this command and differ only in
				// newAvailability, so a deleted compartment is marked Unavailable rather than
				// removed here.
				SetCompartmentAvailabilityCommand(shoppingListRepository, storageDao).invoke(
					shoppingListId = delta.shoppingListId,
					compartmentType = delta.compartmentType,
					newAvailability = SetCompartmentAvailabilityCommand.CompartmentAvailability.Available
				)
			}
			is StorageDelta.DeleteCompartment -> Executable {
				SetCompartmentAvailabilityCommand(shoppingListRepository, storageDao).invoke(
					shoppingListId = delta.shoppingListId,
					compartmentType = delta.compartmentType,
					newAvailability = SetCompartmentAvailabilityCommand.CompartmentAvailability.Unavailable
				)
			}
			is StorageDelta.AddStorageItem -> Executable {
				// Both the chosen compartmentType and the recommendedCompartment are passed on, so
				// the stored item keeps the recommendation separate from where it was actually
				// put.
				AddStorageItemCommand(storageDao).invoke(
					shoppingListId = delta.shoppingListId,
					id = delta.storageItemId,
					identifier = delta.productIdentifier,
					compartmentType = delta.compartmentType,
					recommendedCompartmentType = delta.recommendedCompartment,
					addedDate = delta.addedDate,
					boughtUserId = delta.boughtUserId
				)
			}
			is StorageDelta.SetStorageItemSynonym -> Executable {
				// These arguments are positional, unlike most calls here, so their order must
				// follow the command's parameter order of list, synonym, then item.
				SetStorageItemSynonymCommand(storageDao).invoke(delta.shoppingListId, delta.synonymId, delta.storageItemId)
			}
			is StorageDelta.SetStorageItemExpirationDate -> Executable {
				// The default date, the custom date and the hasExpiration flag are all forwarded
				// unchanged, and no choice between them is made in this factory.
				SetStorageItemExpirationDateCommand(storageRepository).invoke(
					shoppingListId = delta.shoppingListId,
					storageItemId = delta.storageItemId,
					compartmentType = delta.compartmentType,
					defaultExpirationDate = delta.defaultExpirationDate,
					customExpirationDate = delta.customExpirationDate,
					hasExpiration = delta.hasExpiration
				)
			}
			is StorageDelta.DeleteStorageItem -> Executable {
				DeleteStorageItemCommand(storageRepository).invoke(
					shoppingListId = delta.shoppingListId,
					storageItemId = delta.storageItemId,
				)
			}
			is StorageDelta.SetStorageItemQuantityAndUnit -> Executable {
				// Quantity and unit travel together in a single delta and are applied by one
				// command call.
				SetStorageItemQuantityAndUnitCommand(
					storageRepository = storageRepository
				).invoke(
					shoppingListId = delta.shoppingListId,
					storageItemId = delta.storageItemId,
					quantity = delta.quantity,
					unit = delta.unit
				)
			}
			is StorageDelta.SetStorageItemNote -> Executable {
				SetStorageItemNoteCommand(
					storageRepository = storageRepository
				).invoke(
					shoppingListId = delta.shoppingListId,
					storageItemId = delta.storageItemId,
					newNote = delta.note
				)
			}
			is StorageDelta.SetNoExpirationRemovalConfiguration -> Executable {
				// This removal setting is scoped to the whole shopping list, while the next branch
				// takes an extra compartmentType and scopes the setting to one compartment.
				SetNoExpirationRemovalConfigurationCommand(
					storageDao = storageDao
				).invoke(
					shoppingListId = delta.shoppingListId,
					configuration = delta.configuration
				)
			}
			is StorageDelta.SetCompartmentRemovalConfiguration -> Executable {
				SetCompartmentRemovalConfigurationCommand(
					storageDao = storageDao
				).invoke(
					shoppingListId = delta.shoppingListId,
					compartmentType = delta.compartmentType,
					configuration = delta.configuration
				)
			}
			is StorageDelta.SetStorageItemCompartment -> Executable {
				SetStorageItemCompartmentCommand(storageRepository).invoke(
					shoppingListId = delta.shoppingListId,
					newCompartmentType = delta.newCompartmentType,
					storageItemId = delta.storageItemId
				)
			}
			is StorageDelta.SetStorageItemDiscardTimespan -> Executable {
				SetStorageItemDiscardTimespanCommand(storageRepository).invoke(
					shoppingListId = delta.shoppingListId,
					storageItemId = delta.storageItemId,
					discardTimespan = delta.discardTimespan
				)
			}

			// Nothing to apply locally, report success
			is StorageDelta.CreateStorageItem -> Executable { ApplyResult.Success(delta.shoppingListId) }
			is StorageDelta.AddTestStorageItem -> Executable { ApplyResult.Success(delta.shoppingListId) }
		})

	/**
	 * Unlike createApplyDeltaCommands, this is not an override of the interface, and it returns a
	 * single Executable rather than a list. The when is an expression, so every SyncServiceCommand
	 * subtype needs a branch here.
	 */
	fun createExecutable(command: SyncServiceCommand): Executable<SyncServiceResult> =
		when (command) {
			is SyncServiceCommand.UploadDelta -> Executable {
				// The command carries one delta, which listOf wraps into a one-element list
				// because the upload command takes a list.
				UploadStorageDeltasCommand(
					webService = webService
				).invoke(listOf(command.delta))
			}
			is SyncServiceCommand.DownloadDeltas -> Executable {
				DownloadStorageDeltasCommand(
					webService = webService
				).invoke(command.shoppingListId)
			}
			is SyncServiceCommand.ApplyDeltas -> Executable {
				// Passing this as commandFactory is what ties applying back to
				// createApplyDeltaCommands, so a delta type that has no branch above cannot be
				// applied.
				ApplyStorageDeltasCommand(
					storageDao = storageDao,
					storagePreferences = storagePreferences,
					commandFactory = this,
					shoppingListRepository = shoppingListRepository
				).invoke(command.deltas)
			}
			is SyncServiceCommand.DownloadAndApplyDeltas -> Executable {

				// The download and apply steps are built as separate instances and then composed,
				// so the composite receives only the shopping list id and passes whatever it
				// downloads on to the apply step.
				val downloadDeltasCommand = DownloadStorageDeltasCommand(
					webService = webService
				)

				val applyDeltasCommand = ApplyStorageDeltasCommand(
					storageDao = storageDao,
					storagePreferences = storagePreferences,
					commandFactory = this,
					shoppingListRepository = shoppingListRepository
				)

				DownloadAndApplyStorageDeltasCommand(
					downloadDeltasCommand = downloadDeltasCommand,
					applyDeltasCommand = applyDeltasCommand
				).invoke(command.shoppingListId)
			}
			is SyncServiceCommand.UploadAndApplyDelta -> Executable {

				// This branch forwards command.deltas as it stands, whereas UploadDelta above
				// wraps a single delta into a list.
				val uploadDeltasCommand = UploadStorageDeltasCommand(
					webService = webService
				)

				val applyDeltasCommand = ApplyStorageDeltasCommand(
					storageDao = storageDao,
					storagePreferences = storagePreferences,
					commandFactory = this,
					shoppingListRepository = shoppingListRepository
				)

				// The upload and apply commands are built separately, as in the download branch,
				// and handed to the composite together with the deltas.
				UploadAndApplyStorageDeltasCommand(
					uploadDeltasCommand = uploadDeltasCommand,

					applyDeltasCommand = applyDeltasCommand
				).invoke(command.deltas)
			}
		}
}
