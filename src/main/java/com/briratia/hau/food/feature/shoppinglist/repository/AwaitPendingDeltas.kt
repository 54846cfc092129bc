/*
 * Suspends callers until the shared deferred completes, rethrowing any exceptional completion.
 */
package com.briratia.hau.food.feature.shoppinglist.repository

import kotlinx.coroutines.CompletableDeferred

class AwaitPendingDeltas(
    private val completion: CompletableDeferred<Unit>
) {

    suspend operator fun invoke() {
        completion.await()
    }

}
