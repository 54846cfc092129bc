/*
 * Abstract data-access contract for preferred synonyms: storing one, removing those of a product
 * by its id, and listing the synonyms marked preferred.
 */
package com.briratia.hau.food.feature.search.repository

import com.briratia.hau.food.feature.search.repository.model.PreferredSynonym
import com.briratia.hau.food.feature.synonym.repository.database.Synonym
import java.util.UUID

abstract class SearchDao {
    abstract suspend fun insertPreferredSynonym(preferredSynonym: PreferredSynonym)

    abstract suspend fun deletePreferredSynonymByProductId(productId: UUID)

    abstract suspend fun getPreferredSynonyms(): List<Synonym>
}
