/*
 * Asks the user repository to share the profile whenever a users flow emits a non-empty list.
 */
package com.briratia.hau.food.feature.shoppinglist.repository.synchronization

import com.briratia.hau.food.feature.users.repository.User
import kotlinx.coroutines.flow.FlowCollector

internal class ShareProfileCollector(
    private val service: ShoppingListSyncService,
) : FlowCollector<List<User>> {
    override suspend fun emit(value: List<User>) {
        // Empty lists are ignored, so only emissions with at least one user trigger a share.
        if (value.isNotEmpty()) {
            service.userRepository.shareProfile()
        }
    }
}
