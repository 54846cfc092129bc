package com.briratia.hau.food.feature.synonym.repository

import com.briratia.hau.food.feature.productimages.business.model.toDefaultLowercase
import com.briratia.hau.food.feature.synonym.repository.database.Synonym
import com.briratia.hau.food.feature.synonym.repository.database.SynonymDao
import com.briratia.hau.food.feature.synonym.repository.database.SynonymWithProduct
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

/**
 * Every DAO call except the one in hasSynonyms runs under Dispatchers.IO, keeping database work
 * off the caller's dispatcher.
 */
class SynonymRepository(private val synonymDao: SynonymDao) {

   /**
    * Delete all synonyms from the database.
    */
   suspend fun deleteAll() {
      withContext(Dispatchers.IO) {
         synonymDao.deleteAllSynonyms()
      }
   }

   /**
    * List all synonyms with their products.
    */
   suspend fun getAllWithProduct(): List<SynonymWithProduct> {
      return withContext(Dispatchers.IO) {
         synonymDao.getAllSynonymsWithProduct()
      }
   }

   /**
    * For a given synonym find the product that uses this synonym.
    */
   suspend fun getSynonymAndProductByLowercaseName(synonymName: String): SynonymWithProduct? {
      return withContext(Dispatchers.IO) {
         // The name is lowercased with toDefaultLowercase before the query, so the DAO only ever
         // sees the lowercase form.
         synonymDao.getSynonymAndProductByLowercaseName(synonymName.toDefaultLowercase())
      }
   }

   /**
    * Find a synonym and its product by the synonym's name.
    */
   suspend fun getSynonymAndProductByName(synonymName: String): SynonymWithProduct? {
      return withContext(Dispatchers.IO) {
         // Unlike the lowercase lookup, the name reaches the DAO exactly as given.
         synonymDao.getSynonymAndProductByName(synonymName)
      }
   }

   /**
    * Find a synonym by its id.
    */
   suspend fun getSynonymById(synonymId: UUID): Synonym? {
      return withContext(Dispatchers.IO) {
         synonymDao.getSynonymById(synonymId)
      }
   }

   /**
    * Check if there are any synonyms in the database.
    */
   suspend fun hasSynonyms(): Boolean {
      // Runs on the caller's dispatcher; only whether any id comes back matters.
      return synonymDao.getAnySynonymId().isNotEmpty()
   }

   /**
    * Insert a list of synonyms.
    */
   suspend fun insert(synonyms: List<Synonym>) {
      withContext(Dispatchers.IO) {
         synonymDao.insert(synonyms)
      }
   }

   /**
    * Search a synonym for a given pattern.
    */
   suspend fun search(
      pattern: String,
      maximumNumberOfResults: Int,
      exclude: List<String>
   ): List<SynonymWithProduct> {
      return withContext(Dispatchers.IO) {
         // Pattern, limit and exclusions pass through unchanged.
         synonymDao.search(pattern, maximumNumberOfResults, exclude)
      }
   }
}
