/*
 * Keeps the store tags in the database in step with the store file, using a checksum saved in
 * application preferences to decide when to reload. invoke runs on the IO dispatcher. It reloads
 * only when the file checksum differs from the saved one or no tags exist. Before writing, it
 * waits in isDatabaseReady for the database to reach its target version. The new checksum is saved
 * only after all inserts, so a run that stops early is repeated on the next call.
 */
package com.briratia.hau.food.feature.tags.usecase

import com.briratia.hau.food.application.ApplicationPreferences
import com.briratia.hau.food.application.core.repository.FoodDatabase
import com.briratia.hau.food.core.extensions.takeFirstAndLast
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.tags.repository.ProductTagRepository
import com.briratia.hau.food.feature.tags.repository.StoreTagLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class LoadStoreTagsUseCase(
    private val tagRepository: ProductTagRepository,
    private val storeLoader: StoreTagLoader,
    private val applicationPreferences: ApplicationPreferences,
    private val foodDatabase: FoodDatabase
) {

    /**
     * This counter is shared across calls and never reset, so an instance gets at most six
     * one-second waits in its lifetime; after that, a call fails at once if the version still
     * differs.
     */
    private var retryCounter = 0

    private companion object {}


    private suspend fun isDatabaseReady(): Boolean {
        var currentVersion = foodDatabase.openHelper.writableDatabase.version
        Log.i("Current DB version $currentVersion, target ${foodDatabase.foodDatabaseTargetVersion}")
        if (currentVersion == foodDatabase.foodDatabaseTargetVersion) {
            // DB up to date
            return true
        } else {
            // Starting from 0, the loop body runs for counter values 0 through 5, giving six
            // checks over about six seconds.
            while (retryCounter <= 5 && currentVersion != foodDatabase.foodDatabaseTargetVersion) {
                Log.i("Database update is not finished yet (IS: ${foodDatabase.openHelper.writableDatabase.version} | TARGET: ${foodDatabase.foodDatabaseTargetVersion}). Retry $retryCounter")
                retryCounter++

                // give database some time to advance before asking again
                delay((1000).toLong())
                currentVersion = foodDatabase.openHelper.writableDatabase.version
            }
            if (currentVersion != foodDatabase.foodDatabaseTargetVersion) {
                // database not ready
                Log.w("Database update was not ready after $retryCounter retries.")
                return false
            }
            return true
        }
    }

    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            val storeChecksum: String = applicationPreferences.storesChecksum.get()
            val fileChecksum = storeLoader.fileChecksum()

            val fileChanged = fileChecksum != storeChecksum
            // A blank saved checksum skips the repository query and forces a fresh insert.
            val hasEntries = if (storeChecksum.isBlank()) false else {
                tagRepository.hasStoreTags()
            }

            Log.i("Has tags $hasEntries, has file Changed $fileChanged")
            //check if tags have entries and if those have changed
            if (!hasEntries || fileChanged) {
                // update
                //check if database is in the correct version
                val dbVersionCorrect = isDatabaseReady()
                // Returning here leaves the old checksum unchanged, so the next invocation tries
                // again.
                if (!dbVersionCorrect) return@withContext
                Log.i("Checksum stores: old ${storeChecksum.takeFirstAndLast(10)} - new ${fileChecksum.takeFirstAndLast(10)}")
                //load store database
                val specTags = storeLoader.load()
                val genTags = storeLoader.loadGeneral()

                //add tags to database
                if (hasEntries) {
                    Log.d("Updating tags")
                    tagRepository.run {
                        deleteSpecificStores()
                        deleteGeneralStores()
                        insertSpecificStores(specTags)
                    }
                } else {
                    Log.d("Adding tags")
                    tagRepository.run { insertSpecificStores(specTags) }
                }
                // General tags are inserted in both branches, and only then is the checksum
                // stored.
                tagRepository.insertGeneralStores(genTags)

                //set new checksum
                applicationPreferences.storesChecksum.put(fileChecksum)
            }
        }
    }
}
