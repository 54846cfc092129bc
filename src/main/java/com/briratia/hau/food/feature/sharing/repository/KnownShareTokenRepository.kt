package com.briratia.hau.food.feature.sharing.repository

import android.database.sqlite.SQLiteException
import com.briratia.hau.food.feature.sharing.business.database.KnownShareTokenDao
import com.briratia.hau.food.feature.sharing.business.model.DbKnownShareToken
import com.briratia.hau.food.feature.sharing.business.model.KnownShareTokenType
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class KnownShareTokenRepository(private val knownShareTokenDao: KnownShareTokenDao) {

    /**
     * Runs the operation on Dispatchers.IO; only SQLiteException becomes WriteError, and any other
     * exception propagates.
     */
    private suspend fun <T> write(operation: suspend () -> T): KnownShareTokenResult<KnownShareTokenError, T> {
        return withContext(Dispatchers.IO) {
            return@withContext try {
                KnownShareTokenResult.Success(operation())
            } catch (e: SQLiteException) {
                KnownShareTokenResult.Error(KnownShareTokenError.WriteError(e))
            }
        }
    }

    /**
     * Returns the share tokens the user has seen.
     */
    suspend fun getSeenShareTokens(): List<DbKnownShareToken> {
        return withContext(Dispatchers.IO) {
            return@withContext knownShareTokenDao.getShareTokensForType(KnownShareTokenType.TokenSeen.code)
        }
    }

    /**
     * Returns the share tokens of lists the user is on.
     */
    suspend fun getUserListShareTokens(): List<String> {
        return withContext(Dispatchers.IO) {
            return@withContext knownShareTokenDao.getShareTokensForType(KnownShareTokenType.UserOnList.code)
                .map { it.token }
        }
    }

    /**
     * Stores a seen share token.
     *
     * If two or more seen tokens are already stored, all but the newest stored one are deleted first.
     */
    suspend fun updateSeenShareTokens(
        token: String,
        joined: Boolean = false,
    ): KnownShareTokenResult<KnownShareTokenError, Unit> {
        // This read runs on the caller's dispatcher and outside write, so a SQLiteException here
        // is thrown rather than returned as an Error.
        val knownTokens = knownShareTokenDao.getShareTokensForType(KnownShareTokenType.TokenSeen.code)
        return write {
            // With stored tokens at times 1, 2 and 3, the ones at 1 and 2 are deleted; after the
            // insert, two seen tokens remain.
            if (knownTokens.size >= 2) {
                knownShareTokenDao.deleteKnownShareTokens(knownTokens
                    .sortedBy { it.timestamp }
                    .dropLast(1)
                )
            }
            val knownToken = DbKnownShareToken(
                type = KnownShareTokenType.TokenSeen.code,
                token = token,
                joined = joined
            )
            knownShareTokenDao.insertKnownShareToken(knownToken)
        }
    }

    /**
     * Update the locally kept share tokens and shopping list ids of joined lists.
     *
     * Compares the input map to the database: for a list that already has two stored tokens,
     * the oldest one is deleted. A new entry is added for every passed share token.
     */
    suspend fun updateUserListShareTokens(
        map: Map<UUID, String>,
    ): KnownShareTokenResult<KnownShareTokenError, Unit> {
        val allJoinedKnownTokens = knownShareTokenDao.getShareTokensForType(KnownShareTokenType.UserOnList.code)
        // Stored lists missing from the input map are neither deleted nor changed.
        val listJoinedMap = allJoinedKnownTokens.groupBy { it.shoppingListId }
        val tokensToDelete = mutableListOf<DbKnownShareToken>()
        val tokensToInsert = mutableListOf<DbKnownShareToken>()

        for (listTokens in map) {
            if (listJoinedMap.containsKey(listTokens.key)) {
                val dup = listJoinedMap[listTokens.key]
                // Only a list with exactly two stored tokens loses its oldest, so it holds two
                // again after the insert.
                if (dup != null && dup.size == 2) {
                    // delete the oldest of the duplicate tokens for this list
                    val token = dup
                        .sortedBy { it.timestamp }
                        .first()
                    tokensToDelete.add(token)
                }
            }
            // Every map entry yields an insert, even when the same token is already stored for
            // that list.
            tokensToInsert.add(
                DbKnownShareToken(
                    shoppingListId = listTokens.key,
                    type = KnownShareTokenType.UserOnList.code,
                    token = listTokens.value,
                    joined = true
                )
            )
        }

        // Deletes run before inserts, so a trimmed list is back to two tokens after the insert.
        return write {
            knownShareTokenDao.deleteKnownShareTokens(tokensToDelete)
            knownShareTokenDao.insertKnownShareTokens(tokensToInsert)
        }
    }
}
