/*
 * Storage contract for network errors, reached through NetworkErrorRepository.
 */
package com.briratia.hau.food.core.network.repository

interface NetworkErrorDao {

    suspend fun insert(networkError: NetworkError)

    suspend fun getAllSortedByDate(): List<NetworkError>

    suspend fun clear()

}
