/*
 * Runs a block once the Play Store client reports ready, and returns null if readiness does not
 * arrive within the timeout.
 */
package com.briratia.hau.food.feature.payment.business.playstore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.withTimeoutOrNull
import java.util.NoSuchElementException
import java.util.concurrent.TimeUnit

/**
 * The timeout is converted to milliseconds, so 10 with SECONDS gives 10000.
 */
suspend inline fun <T> GooglePlayStoreClient.ifReady(
    timeout: Long = 10000L,
    unit: TimeUnit = TimeUnit.MILLISECONDS,
    crossinline f: suspend CoroutineScope.() -> T
): T? = withTimeoutOrNull(TimeUnit.MILLISECONDS.convert(timeout, unit)) {
    try {
        // False emissions are skipped, and f runs only on the first true one.
        isReady()
            .filter { it == true }
            .take(1)
            .map { f() }
            .first()
    } catch (e: NoSuchElementException) {
        // Reached when isReady completes without ever emitting true.
        return@withTimeoutOrNull null
    }
}
