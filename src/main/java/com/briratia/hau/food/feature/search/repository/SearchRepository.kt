/*
 * Runs the search DAO's preferred-synonym operations on the IO dispatcher. An insert that breaks a
 * database constraint is caught rather than rethrown. The product and synonym DAOs are then
 * queried so the log records whether the referenced rows exist, and the exception is reported to
 * Crashlytics.
 */
package com.briratia.hau.food.feature.search.repository

import android.database.sqlite.SQLiteConstraintException
import com.briratia.hau.food.core.log.Crashlytics
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.products.repository.managedproducts.ManagedProductDao
import com.briratia.hau.food.feature.search.repository.model.PreferredSynonym
import com.briratia.hau.food.feature.synonym.repository.database.Synonym
import com.briratia.hau.food.feature.synonym.repository.database.SynonymDao
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchRepository(
    private val searchDao: SearchDao,
    private val productDao: ManagedProductDao,
    private val synonymDao: SynonymDao
) {

    suspend fun deletePreferredSynonymOfProduct(productId: UUID) {
        withContext(Dispatchers.IO) {
            searchDao.deletePreferredSynonymByProductId(productId)
        }
    }

    suspend fun getPreferredSynonyms(): List<Synonym> {
        return withContext(Dispatchers.IO) {
            searchDao.getPreferredSynonyms()
        }
    }

    suspend fun insertPreferredSynonym(preferredSynonym: PreferredSynonym) {
        withContext(Dispatchers.IO) {
            try {
                searchDao.insertPreferredSynonym(preferredSynonym)
            } catch (e: SQLiteConstraintException) {
                // Looks up both referenced rows and whether the synonym table has any row at all,
                // so the log shows which of them were present when the insert failed.
                val productExists = productDao.getProduct(preferredSynonym.productId) != null
                val synonymExists = synonymDao.getSynonymById(preferredSynonym.synonymId) != null
                val synonymTableNotEmpty = synonymDao.getAnySynonymId().isNotEmpty()
                Log.i(
                    "Synonym ${preferredSynonym.synonymId} was found: $synonymExists. \n" +
                        "Product ${preferredSynonym.productId} was found: $productExists.\n" +
                        " Synonyms table not empty: $synonymTableNotEmpty"
                )
                // The failure is only logged and reported, so the caller sees the insert return
                // normally.
                Crashlytics.logException(e)
            }
        }
    }
}
