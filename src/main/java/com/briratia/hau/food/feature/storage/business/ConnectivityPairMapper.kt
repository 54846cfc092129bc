/*
 * Keeps the last two connectivity readings: the old second value moves to first and the new
 * reading becomes second, so (false, true) with false gives (true, false).
 */
package com.briratia.hau.food.feature.storage.business

internal object ConnectivityPairMapper : suspend (Pair<Boolean, Boolean>, Boolean) -> Pair<Boolean, Boolean> {

    override suspend fun invoke(pair: Pair<Boolean, Boolean>, connectivity: Boolean) = pair.second to connectivity
}
