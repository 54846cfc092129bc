package com.briratia.hau.food.feature.storage.business.sync

import com.briratia.hau.food.feature.shoppinglist.repository.ShoppingListRepository
import com.briratia.hau.food.feature.storage.business.database.StorageDao
import com.briratia.hau.food.feature.storage.business.model.DbStorageCompartmentConfiguration
import com.briratia.hau.food.feature.storage.business.model.DbStorageProfile
import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentAutoRemoval
import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentType
import com.briratia.hau.food.feature.storage.business.model.StorageNoExpirationAutoRemoval
import com.briratia.hau.food.feature.storage.business.sync.model.ApplyResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

/**
 * This command is used to apply compartment availability configurations in a database storage profile.
 *
 * @property shoppingListRepository The shopping list repository to mark the shopping list as having a storage profile.
 * @property storageDao The DAO for all database interactions in the storage context.
 */
class SetCompartmentAvailabilityCommand(private val shoppingListRepository: ShoppingListRepository, private val storageDao: StorageDao) {
  /**
   * Stored as the isAvailable boolean: Available maps to true, Unavailable to false.
   */
  enum class CompartmentAvailability {
    Available, Unavailable
  }

  /**
   * Creates a [DbStorageProfile] for the given shopping list.
   *
   * @param shoppingListId The shopping list identifier used by the storage profile.
   */
  private suspend fun createStorageProfile(shoppingListId: UUID) {
    // The profile is inserted before its configurations, because each configuration refers to this
    // new profile id.
    val storageProfileId = UUID.randomUUID()
    val storageProfile   = DbStorageProfile(storageProfileId, shoppingListId, StorageNoExpirationAutoRemoval.default)
    storageDao.insertStorageProfile(storageProfile)

    // A new storage profile changes the shopping list, so the shopping list is marked as having one.
    shoppingListRepository.getList(shoppingListId)?.let {
      // If the shopping list is not found, the profile and configurations are still created, but
      // no list is marked.
      val shoppingList = it.copy(hasStorageProfile = true)
      shoppingListRepository.updateShoppingList(shoppingList)
    }

    // All configurations are prepared for the given storage profile. The availability is initially set to "not available".
    val compartmentConfigurations = StorageCompartmentType.values().map {
      // One configuration per compartment type, so updateAvailability finds a row for every type
      // once a profile exists.
      val compartmentConfigurationId = UUID.randomUUID()
      val configuration              = DbStorageCompartmentConfiguration(
        compartmentConfigurationId,
        storageProfileId,
        it,
        isEnabled = false,
        StorageCompartmentAutoRemoval.default
      )
      configuration
    }
    storageDao.insertStorageCompartmentConfigurations(compartmentConfigurations)
  }

  /**
   * Updates the availability of the given compartment that belongs to the given shopping list.
   *
   * @param shoppingListId The shopping list identifier used by the storage profile.
   * @param type The type of storage compartment to update the availability for.
   * @param availability Whether the compartment type should be set to be available or to be unavailable.
   */
  private suspend fun updateAvailability(
    shoppingListId: UUID,
    type: StorageCompartmentType,
    availability: CompartmentAvailability
  ) {
    // If no configuration exists for the type, nothing is changed, and the command still reports
    // success.
    storageDao.getCompartmentConfiguration(shoppingListId, type)?.let {
      val isAvailable = availability == CompartmentAvailability.Available
      storageDao.updateStorageCompartmentConfiguration(it.copy(isEnabled = isAvailable))

    }

    // The supply closet follows the availability of the pantry.
    if (type == StorageCompartmentType.Pantry) {
      // This runs after the pantry update. If the supply closet has no configuration, the pantry
      // change still stands.
      storageDao.getCompartmentConfiguration(shoppingListId, StorageCompartmentType.SupplyCloset)?.let {
        val isAvailable = availability == CompartmentAvailability.Available
        storageDao.updateStorageCompartmentConfiguration(it.copy(isEnabled = isAvailable))

      }
    }
  }

  /**
   * Executes the command operation and applies the given compartment availability configuration to the database storage profile.
   *
   * @param shoppingListId The shopping list identifier used by the storage profile.
   * @param compartmentType The type of storage compartment to update the availability for.
   * @param newAvailability Whether the compartment type should be set to be available or to be unavailable.
   */
  suspend operator fun invoke(
    shoppingListId: UUID,
    compartmentType: StorageCompartmentType,
    newAvailability: CompartmentAvailability
  ): ApplyResult {
    return withContext(Dispatchers.IO) {
      // A profile is created only when missing, so an existing profile keeps its configurations.
      // This check must come before updateAvailability, which needs the configuration rows.
      val profile = storageDao.getStorageProfile(shoppingListId)
      if (profile == null) {
        createStorageProfile(shoppingListId)
      }

      updateAvailability(shoppingListId, compartmentType, newAvailability)
      // Always returns Success, even when no configuration row was updated.
      ApplyResult.Success(shoppingListId)
    }
  }
}
