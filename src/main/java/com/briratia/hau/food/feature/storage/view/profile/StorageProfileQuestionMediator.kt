/*
 * Forwards back-tap and compartment-availability actions to a replaceable callback, and closes the
 * Koin scope with a fixed id when stopped.
 */
package com.briratia.hau.food.feature.storage.view.profile

import org.koin.core.Koin

class StorageProfileQuestionMediator(private val koin: Koin) {

    var actionCallback: (Action) -> Unit = {}

    fun stop() {
        // A missing scope is skipped rather than treated as an error.
        val scope = koin.getScopeOrNull("STORAGE_PROFILE_QUESTION_SCOPE")
        if (scope != null) {
            scope.close()
        }
    }

    sealed class Action {
        object OnBackTapped : Action()
        data class OnAvailabilitySelected(val hasCompartment: Boolean) : Action()
    }

}
