package com.briratia.hau.food.feature.storage.business.sync

import com.briratia.hau.food.feature.storage.business.database.StorageDao
import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentAutoRemoval
import com.briratia.hau.food.feature.storage.business.model.StorageCompartmentType
import com.briratia.hau.food.feature.storage.business.sync.model.ApplyError
import com.briratia.hau.food.feature.storage.business.sync.model.ApplyResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

/**
 * This command is used to apply compartment removal configurations in a database storage profile.
 *
 * @property storageDao The DAO for all database interactions in the storage context.
 */
class SetCompartmentRemovalConfigurationCommand(private val storageDao: StorageDao) {

  /**
   * Executes the command operation and applies updated compartment removal configuration to an existing database storage profile.
   *
   * @param shoppingListId The shopping list identifier used by the storage profile.
   * @param compartmentType The type of storage compartment to update the removal configuration for.
   * @param configuration The automatic removal configuration to apply to the compartment.
   */
  suspend operator fun invoke(shoppingListId: UUID, compartmentType: StorageCompartmentType, configuration: StorageCompartmentAutoRemoval): ApplyResult {
    // Unlike the availability command, this never creates a profile or configuration.
    return withContext(Dispatchers.IO) {
      // A missing configuration returns Failure with CompartmentConfigurationDoesNotExist for this
      // type, and nothing is written.
      val compartmentConfiguration = storageDao.getCompartmentConfiguration(shoppingListId, compartmentType)
      if (compartmentConfiguration == null) {
        val error = ApplyError.CompartmentConfigurationDoesNotExist(compartmentType)
        return@withContext ApplyResult.Failure(shoppingListId, listOf(error))
      }

      // Only autoRemoval is replaced. The id, profile link and availability are kept.
      val updatedConfiguration = compartmentConfiguration.copy(removalTime = configuration)
      storageDao.updateStorageCompartmentConfiguration(updatedConfiguration)

      ApplyResult.Success(shoppingListId)
    }
  }
}
