/*
 * Room data access for remembered share tokens in the shared_by_user_tokens table. Inserts use
 * REPLACE, so a row whose id already exists is overwritten rather than failing. Reads select one
 * type code at a time.
 */
package com.briratia.hau.food.feature.sharing.business.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.briratia.hau.food.feature.sharing.business.model.DbKnownShareToken

@Dao
abstract class KnownShareTokenDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertKnownShareToken(token: DbKnownShareToken)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertKnownShareTokens(tokens: List<DbKnownShareToken>)

    @Delete
    abstract suspend fun deleteKnownShareTokens(tokens: List<DbKnownShareToken>)

    /**
     * Rows come back newest first by timestamp. A type code with no rows gives an empty list.
     */
    @Query("SELECT * from shared_by_user_tokens where type = :type ORDER BY timestamp DESC")
    abstract suspend fun getShareTokensForType(type: Int): List<DbKnownShareToken>
}
