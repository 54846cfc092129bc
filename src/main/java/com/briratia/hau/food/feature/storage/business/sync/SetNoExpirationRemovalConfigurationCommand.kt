package com.briratia.hau.food.feature.storage.business.sync

import com.briratia.hau.food.feature.storage.business.database.StorageDao
import com.briratia.hau.food.feature.storage.business.model.StorageNoExpirationAutoRemoval
import com.briratia.hau.food.feature.storage.business.sync.model.ApplyError
import com.briratia.hau.food.feature.storage.business.sync.model.ApplyResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

/**
 * This command is used to apply no expiration removal configurations in a database storage profile.
 *
 * @property storageDao The DAO for all database interactions in the storage context.
 */
class SetNoExpirationRemovalConfigurationCommand(private val storageDao: StorageDao) {

  /**
   * Executes the command operation and applies updated storage profile no expiration removal configuration to an existing database storage profile.
   *
   * @param shoppingListId The shopping list identifier used by the storage profile.
   * @param configuration The automatic removal configuration for items without expiration.
   */
  suspend operator fun invoke(shoppingListId: UUID, configuration: StorageNoExpirationAutoRemoval): ApplyResult {
    // Unlike the availability command, this never creates a missing profile.
    return withContext(Dispatchers.IO) {
      val profile = storageDao.getStorageProfile(shoppingListId)
      if (profile == null) {
        // The error carries the shopping list id, because profiles are looked up by it. Nothing is
        // written on this path.
        val error = ApplyError.StorageProfileDoesNotExist(shoppingListId)
        return@withContext ApplyResult.Failure(shoppingListId, listOf(error))
      }

      // Only autoRemoval is replaced. The profile id and shopping list link are kept.
      val updatedProfile = profile.copy(noExpirationConfiguration = configuration)
      storageDao.updateStorageProfile(updatedProfile)

      ApplyResult.Success(shoppingListId)
    }
  }
}
