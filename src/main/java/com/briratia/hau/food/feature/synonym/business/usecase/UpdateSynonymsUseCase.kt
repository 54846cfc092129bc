/*
 * Rebuilds the stored synonym table from the loader's names only when needed, running on the IO
 * dispatcher. The execute method asks shouldUpdate, then replaces every stored synonym and records
 * the loader's checksum in preferences. That stored checksum is the shared state that lets later
 * runs skip the work.
 */
package com.briratia.hau.food.feature.synonym.business.usecase

import com.briratia.hau.food.application.ApplicationPreferences
import com.briratia.hau.food.core.extensions.normalize
import com.briratia.hau.food.core.extensions.takeFirstAndLast
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.products.repository.ProductRepository
import com.briratia.hau.food.feature.synonym.repository.SynonymRepository
import com.briratia.hau.food.feature.synonym.repository.SynonymsLoader
import com.briratia.hau.food.feature.synonym.repository.database.Synonym
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateSynonymsUseCase(
    private val applicationPreferences: ApplicationPreferences,
    private val synonymsLoader: SynonymsLoader,
    private val synonymRepository: SynonymRepository,
    private val productRepository: ProductRepository
) {

    private suspend fun shouldUpdate(forceUpdate: Boolean): Boolean {
        // This check comes before forceUpdate, so even a forced update does nothing while there
        // are no products.
        if (!productRepository.hasProducts()) {
            Log.i("No products - don't load synonyms")
            return false
        }
        if (forceUpdate) {
            Log.i("Force synonym update")
            return true
        }

        val storedChecksum = applicationPreferences.synonymsChecksum.get()
        val newChecksum = synonymsLoader.nameChecksum()
        val hasFileChanged = newChecksum != storedChecksum
        // A blank stored checksum counts as having no synonyms without querying the repository, so
        // the first run with products always loads.
        val hasSynonyms = if (storedChecksum.isBlank()) false else synonymRepository.hasSynonyms()

        Log.i("Has synonyms $hasSynonyms, has file Changed $hasFileChanged")

        // Example: synonyms present and checksum unchanged gives false; either condition flipping
        // gives true.
        return !hasSynonyms || hasFileChanged
    }

    private suspend fun updateChecksum() {
        val oldChecksum = applicationPreferences.synonymsChecksum.get()
        val newChecksum = synonymsLoader.nameChecksum()
        Log.i("Checksum synonyms: old ${oldChecksum.takeFirstAndLast(10)} - new ${newChecksum.takeFirstAndLast(10)}")
        applicationPreferences.synonymsChecksum.put(newChecksum)
    }

    private suspend fun updateSynonyms() {
        val synonyms = synonymsLoader.loadNames()
            .map { Synonym(it.id, it.name, it.name.normalize(), it.productId) }
        // Clearing first makes this a full replacement, so names dropped from the source do not
        // remain.
        synonymRepository.deleteAll()
        synonymRepository.insert(synonyms)
    }

    suspend fun execute(forceUpdate: Boolean) {
        withContext(Dispatchers.IO) {
            if (!shouldUpdate(forceUpdate)) return@withContext
            updateSynonyms()
            // The checksum is saved only after the insert, so a failed update leaves the old value
            // and the next run tries again.
            updateChecksum()
        }
    }
}
