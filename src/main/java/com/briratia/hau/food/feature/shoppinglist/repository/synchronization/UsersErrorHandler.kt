/*
 * Handles a failure while loading users by logging the throwable.
 */
package com.briratia.hau.food.feature.shoppinglist.repository.synchronization

import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.users.repository.User
import kotlinx.coroutines.flow.FlowCollector

internal class UsersErrorHandler {
    /**
     * The collector is given nothing to emit, so no users list is sent after the error.
     */
    suspend operator fun invoke(collector: FlowCollector<List<User>>, throwable: Throwable) {
        Log.e("Error when getting users, throwable: $throwable")
    }
}
