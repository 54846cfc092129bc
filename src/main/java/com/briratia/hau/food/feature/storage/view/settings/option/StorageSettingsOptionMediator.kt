/*
 * Holds state shared with the fragment: the rows to show and the callback that receives user
 * actions. Calling stop closes the scope, so later fragment lookups yield null.
 */
package com.briratia.hau.food.feature.storage.view.settings.option

import org.koin.core.Koin

class StorageSettingsOptionMediator(private val koin: Koin) {
    var actionCallback: (Action) -> Unit = {}
    var items: List<StorageSettingsOptionViewType> = emptyList()

    fun stop() {
        koin.getScopeOrNull("STORAGE_SETTINGS_OPTION_SCOPE")?.close()
    }

    sealed class Action {
        object OnBackTapped : Action()
        data class OnItemSelected(val item: StorageSettingsOptionViewType) : Action()
    }
}
