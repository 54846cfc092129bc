/*
 * Room data access for the synonyms table: bulk insert, full deletion, lookups by id or name, and
 * substring search on the normalized name. Queries marked @Transaction return SynonymWithProduct,
 * so Room reads each synonym's product in the same transaction as the synonym rows.
 */
package com.briratia.hau.food.feature.synonym.repository.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import java.util.UUID

@Dao
abstract class SynonymDao {

    /**
     * With IGNORE, a row that clashes on a constraint such as a duplicate id is skipped rather
     * than aborting the batch.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(synonyms: List<Synonym>)

    // alphabetical order of normalizedName
    @Transaction
    @Query(
        "SELECT * FROM synonyms" +
                " ORDER BY normalizedName"
    )
    abstract suspend fun getAllSynonymsWithProduct(): List<SynonymWithProduct>

    @Query("SELECT * FROM synonyms WHERE id = :id")
    abstract suspend fun getSynonymById(id: UUID): Synonym?

    @Query("DELETE FROM synonyms")
    abstract suspend fun deleteAllSynonyms()

    /**
     * Only the stored name is lowercased in SQL, so callers must pass an argument that is already
     * lowercase.
     */
    @Transaction
    @Query("SELECT * FROM synonyms WHERE LOWER(name) = :lowercaseName")
    abstract suspend fun getSynonymAndProductByLowercaseName(lowercaseName: String): SynonymWithProduct?

    @Transaction
    @Query("SELECT * FROM synonyms WHERE name = :name")
    abstract suspend fun getSynonymAndProductByName(name: String): SynonymWithProduct?

    @Transaction
    @Query(
        "SELECT s.* FROM synonyms s " +
            "WHERE s.normalizedName LIKE '%' || :query || '%' " +
            "AND s.id NOT IN(:ids) LIMIT :limit"
    )
    /**
     * The query may match anywhere in normalizedName, synonyms whose id is in ids are left out,
     * and limit caps the row count; for example, "app" matches both "apple" and "pineapple".
     */
    abstract suspend fun search(query: String, limit: Int, ids: List<String>): List<SynonymWithProduct>

    /**
     * Returns every id in the table, not just one; an empty list means there are no synonyms.
     */
    @Query("SELECT id FROM synonyms")
    abstract suspend fun getAnySynonymId(): List<UUID>
}
