/*
 * Forwards every emitted user profile, null included, into a LiveData builder scope so it becomes
 * the LiveData's value.
 */
package com.briratia.hau.food.application.main.business

import androidx.lifecycle.LiveDataScope
import com.briratia.hau.food.feature.login.repository.UserProfile
import kotlinx.coroutines.flow.FlowCollector

class UserProfileCollector(private val liveDataScope: LiveDataScope<UserProfile?>) : FlowCollector<UserProfile?> {
    override suspend fun emit(value: UserProfile?) {
        liveDataScope.emit(value)
    }
}
