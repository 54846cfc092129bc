/*
 * Thin suspend wrapper over NetworkErrorDao; only add does extra work, while clear and
 * getAllSortedByDate delegate directly.
 */
package com.briratia.hau.food.core.network.repository

import com.briratia.hau.food.core.log.Log

class NetworkErrorRepository(private val networkErrorDao: NetworkErrorDao) {

    suspend fun add(e: NetworkError) {
        // Logged before the insert, so an insert that throws still leaves this entry.
        Log.d("Adding error $e")
        networkErrorDao.insert(e)
    }

    suspend fun clear() = networkErrorDao.clear()

    suspend fun getAllSortedByDate(): List<NetworkError> = networkErrorDao.getAllSortedByDate()

}
